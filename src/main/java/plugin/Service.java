package plugin;

import app.util.PurchaseTracker;

import lib.NamedList;

public class Service {
	/**
	 * Created lazily on the first gI() call, without locking.
	 */
	private static Service instance;
	
	public static Service gI() {
		if(instance == null)
			instance = new Service();
		return instance;
	}
	
	/**
	 * Each request method forwards its arguments unchanged, in order, to the PurchaseTracker
	 * singleton. This class keeps no state.
	 */
	public void charMove() {
		PurchaseTracker.getInstance().move();
	}
	
	public void chat(String text) {
		PurchaseTracker.getInstance().chat(text);
	}
	
	public void giaodich(byte type, int mauto, byte action, int coin) {
		// giaodich maps to trade with type, mauto, action and coin in the same order.
		PurchaseTracker.getInstance().trade(type, mauto, action, coin);
	}
	
	public void openMenu(int npcId) {
		PurchaseTracker.getInstance().openMenu(npcId);
	}
	
	public void pickItem(int itemmapId) {
		PurchaseTracker.getInstance().pickItem(itemmapId);
	}
	
	public void requestChangeZone(int zoneId, int itemmapId) {
		PurchaseTracker.getInstance().requestZone(zoneId, itemmapId);
	}
	
	public void sendPlayerAttack(NamedList mData, NamedList mData2, int mY) {
		PurchaseTracker.getInstance().attack(mData, mData2, mY);
	}
	
	public void configClan(int object, String info, int index) {
		PurchaseTracker.getInstance().configClan(object, info, index);
	}
	
	public void configItem(byte typeUI, byte indexUI) {
		PurchaseTracker.getInstance().configItem(typeUI, indexUI);
	}
	
	public final void configMagicTree(byte action) {
		PurchaseTracker.getInstance().configMagicTree(action);
	}

	public final void confirmMenu(short templateId,byte i) {
		PurchaseTracker.getInstance().confirmMenu(templateId, i);
	}

	public void menu(int templateId,int onmenu, int idnpc) {
		PurchaseTracker.getInstance().menu(templateId, onmenu,idnpc);
	}
	
	public final void clanDonate(int type) {
		PurchaseTracker.getInstance().clanDonate(type);
	}
}
