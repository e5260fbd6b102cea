package game;

import app.canvas.RecordStore;

import game2.Game;
import game2.GameApp;

/**
 * Sets up the server list: GameApp.serverHost holds one host, or two separated by a comma, the
 * second being the fallback.
 */
public class GameManager {

	public static String defaultServerAddress;

	public static void init() {
		String[] hosts = GameApp.serverHost.split(",");
		GameState.serverHosts = new String[]{hosts[0], hosts[hosts.length - 1]};
		GameState.serverTried = new boolean[2];
		GameState.lastServerIndex = 1;
		GameState.serverIndex = Math.max(0, Math.min(RecordStore.loadInt("svselect"), GameState.lastServerIndex));
		GameApp.serverHost = GameState.serverHosts[GameState.serverIndex];
		defaultServerAddress = GameApp.serverHost + ":" + GameApp.serverPort;
		Game.serverAddress = defaultServerAddress;
	}
}
