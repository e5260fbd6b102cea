package game;

import app.entity.BaseResources;

/**
 * The entries of the in-game menu; plug-ins may add their own in front.
 */
public class MenuData {

	public static String[] menuItems;

	/**
	 * Call after the strings are loaded.
	 */
	public static void init() {
		menuItems = new String[]{BaseResources.topUpGems, BaseResources.chat};
	}
}
