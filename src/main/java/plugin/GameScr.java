/*
 * Static gateway from the plugin to game state: list and array getters return the same objects
 * held by GameState, GameMap, ClanChat and the player actor, and action methods call into the
 * GameState singleton. Callers such as Char's bean counters read these arrays directly, so any
 * change made through them is seen by the game.
 */
package plugin;

import app.entity.Item;
import app.entity.MagicTree;
import app.entity.Skill;

import clan.ClanChat;

import game.Actor;
import game.GameMap;
import game.GameState;
import game.MapObject;

import weldadex.Main;

import lib.NamedList;

public class GameScr {
	
	public static void auto(int autoLevel) {
		GameState.getInstance().autoLevel  = autoLevel;
	}
	
	public static void chatVip(String string) {
		GameState.getInstance().chat(string);
	}
	
	public static void doDoubleClickToObj(MapObject obj) {
		GameState.doDoubleClickToObj(obj);
	}
	
	public static void doUseHP() {
		GameState.getInstance().useHP();
	}
	
	public static Actor findCharInMap(int id) {
		return GameState.findChar(id);
	}
	
	/**
	 * Always returns 0, whatever the game state.
	 */
	public static int timeTickPickItem() {
		return 0;
	}
	
	public static NamedList vCharInMap() {
		return GameState.charsInMap;
	}
	
	public static NamedList vItemMap() {
		return GameState.itemsInMap;
	}
	
	public static NamedList vMob() {
		return GameState.mobsInMap;
	}
	
	public static NamedList vClanMessage() {
		return ClanChat.messages;
	}
	
	public static NamedList vGo() {
		return GameMap.goList;
	}
	
	public static Skill[] arrOnScreenSkill() {
		return GameState.onScreenSkills;
	}
	
	/**
	 * These three getters dereference the player actor without a null check.
	 */
	public static Item[] arrItemBag() {
		return Actor.getPlayer().itemBag;
	}
	
	public static Item[] arrItemBox() {
		return Actor.getPlayer().itemBox;
	}
	
	public static Item[] arrItemBody() {
		return Actor.getPlayer().itemBody;
	}
	
	public static MagicTree magicTree() {
		return GameState.getInstance().magicTree;
	}
	
	/**
	 * Uses the skill only when more than cooldown has passed since lastUsed; an exactly equal gap
	 * is refused. With lastUsed 1000 and cooldown 500, nothing happens at time 1500, and the skill
	 * fires at 1501.
	 */
	public static void doUseSkill(Skill sk) {
		if (Main.time() - sk.lastUsed > sk.cooldown)
			GameState.getInstance().useSkill(sk, false);
	}
}
