package engine;

import game2.Game;
import game2.GameApp;

/**
 * A connection attempt to the current server; statusInfo tells where to.
 */
public class Connector {

	public static boolean aborted;
	public static String statusInfo = "";

	public Connector() {
		statusInfo = " " + GameApp.serverHost + ":" + GameApp.serverPort;
		Game.connect();
	}
}
