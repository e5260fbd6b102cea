/*
 * Overwrites the static GameState.link with the given string.
 */
package plugin;

import game.GameState;

public class ServerListScreen {
	public static void setLinkDefault(String link) {
		GameState.link = link;
	}
}
