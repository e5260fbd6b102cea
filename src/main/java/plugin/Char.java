/*
 * Static accessors over the player actor from Actor.getPlayer(), re-fetched on every call through
 * myCharz(), so each read or write acts on whatever actor is current at that moment. Overloads
 * that take an Actor read or write that actor, and the no-argument forms delegate to them with the
 * player. The bean counters walk the bag and box arrays obtained from GameScr.
 */
package plugin;

import app.entity.MapItem;
import app.entity.Skill;
import app.entity.Sprite;
import app.entity.TaskMaint;

import game.Actor;
import game.Mob;

public class Char {
	public static int cHP() {
		return myCharz().hp;
	}
	
	public static int cMP() {
		return myCharz().mp;
	}

	public static String cName() {
		return cName(myCharz());
	}
	public static String cName(Actor chart) {
		return chart.name;
	}

	public static long cPower() {
		
		return myCharz().power;
	}
	public static void cPower(long power) {
		myCharz().power = power;
	}

	public static long cTiemNang() {
		
		return myCharz().potential;
	}
	public static void cTiemNang(long tiemnang) {
		myCharz().potential = tiemnang;

	}

	public static int cX() {
		return cX(myCharz());
	}
	public static int cX(Actor chart) {
		return chart.x;
	}
	public static void cX(int x) {
		cX(myCharz(), x);
	}
	public static void cX(Actor chart,int x) {
		chart.x = x;
	}

	public static int cY() {
		return cY(myCharz());
	}
	public static int cY(Actor chart) {
		return chart.y;
	}
	public static void cY(int y) {
		cY(myCharz(),y);
	}
	public static void cY(Actor chart,int y) {
		chart.y = y;
	}


	public static Actor charFocus() {
		return myCharz().focus;
	}

	public static int charID() {
		return myCharz().id;
	}

	public static void cspeed(int speed) {
		myCharz().speed = speed;
	}
	
	public static void focusManualTo(Object obj) {

		myCharz().focusTo(obj);

	}
	
	public static MapItem itemFocus() {
		return myCharz().itemFocus;

	}
	
	public static Mob mobFocus() {
		return myCharz().mobFocus;

	}

	/**
	 * Every other accessor here dereferences this result without a null check; only isLogin tests
	 * it first.
	 */
	public static Actor myCharz() {
		return Actor.getPlayer();
	}

	public static Skill myskill() {
		return myCharz().skill;

	}
	public static boolean isFlying() {
		return myCharz().flying;

	}
	
	public static Sprite npcFocus() {
		return myCharz().npcFocus;
		
	}

	public static int taskId() {
		return taskMaint().id;
	}
	public static TaskMaint taskMaint() {
		return myCharz().taskMaint;
	}
	
	/**
	 * The null check on the player must run first, since cName() dereferences it; an empty name
	 * also counts as not logged in.
	 */
	public static boolean isLogin() {
		return myCharz() != null && Char.cName() != null && !cName().equals("");
	}
	
	/**
	 * Sums the defense field of items whose type is 6 rather than counting slots: two such items
	 * with defense 5 and 3 give 8. The sum is held in a byte, so a total past 127 wraps to a
	 * negative value.
	 */
	public static byte countBeanInBag() {
		byte count=0;
		if(GameScr.arrItemBag()!=null) {
			for(int i=0;i<GameScr.arrItemBag().length;i++) {
				if(GameScr.arrItemBag()[i]!=null && GameScr.arrItemBag()[i].itemType.type ==6) count+=GameScr.arrItemBag()[i].defense;
			}
		}
		return count;
	}
	
	/**
	 * Same summation as countBeanInBag, applied to the box array.
	 */
	public static byte countBeanInBox() {
		byte count=0;
		if(GameScr.arrItemBox()!=null) {
			for(int i=0;i<GameScr.arrItemBox().length;i++) {
				if(GameScr.arrItemBox()[i]!=null && GameScr.arrItemBox()[i].itemType.type ==6) count+=GameScr.arrItemBox()[i].defense;
			}
		}
		return count;
	}
}
