/*
 * A lazily created singleton that turns plugin actions into outgoing requests through
 * RequestSender. Callers get it with gI() and make one call per action. Some methods carry
 * different names from their targets, such as giaodich calling trade and requestChangeZone calling
 * requestZone.
 */
package plugin;

import app.util.RequestSender;

import lib.NamedList;

public class Service {
	private static Service instance;
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static Service gI() {
		if(instance == null)
			instance = new Service();
		return instance;
	}
	
	/**
	 * Each request method forwards its arguments unchanged, in order, to the RequestSender
	 * singleton. This class keeps no state.
	 */
	public void charMove() {
		RequestSender.getInstance().move();
	}
	
	public void chat(String text) {
		RequestSender.getInstance().chat(text);
	}
	
	/**
	 * The four trade arguments reach RequestSender.trade in the same order: type, mauto, action,
	 * coin.
	 */
	public void giaodich(byte type, int mauto, byte action, int coin) {
		RequestSender.getInstance().trade(type, mauto, action, coin);
	}
	
	public void openMenu(int npcId) {
		RequestSender.getInstance().openMenu(npcId);
	}
	
	public void pickItem(int itemmapId) {
		RequestSender.getInstance().pickItem(itemmapId);
	}
	
	public void requestChangeZone(int zoneId, int itemmapId) {
		RequestSender.getInstance().requestZone(zoneId, itemmapId);
	}
	
	/**
	 * Both lists and mY go to RequestSender.attack in this order.
	 */
	public void sendPlayerAttack(NamedList mData, NamedList mData2, int mY) {
		RequestSender.getInstance().attack(mData, mData2, mY);
	}
	
	public void configClan(int object, String info, int index) {
		RequestSender.getInstance().configClan(object, info, index);
	}
	
	public void configItem(byte typeUI, byte indexUI) {
		RequestSender.getInstance().configItem(typeUI, indexUI);
	}
	
	public final void configMagicTree(byte action) {
		RequestSender.getInstance().configMagicTree(action);
	}

	public final void confirmMenu(short templateId,byte i) {
		RequestSender.getInstance().confirmMenu(templateId, i);
	}

	/**
	 * templateId, onmenu and idnpc pass to RequestSender.menu in that order.
	 */
	public void menu(int templateId,int onmenu, int idnpc) {
		RequestSender.getInstance().menu(templateId, onmenu,idnpc);
	}
	
	public final void clanDonate(int type) {
		RequestSender.getInstance().clanDonate(type);
	}
}
