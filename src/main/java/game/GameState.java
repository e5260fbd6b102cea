package game;

import app.entity.SpriteFrame;

/**
 * Connection state, the server list and the effect sheets.
 */
public class GameState {
	public static boolean connected;
	public static String link;
	public static String[] serverHosts;
	public static boolean[] serverTried;
	public static int serverIndex;
	public static int lastServerIndex;
	public static int drawnEffects;
	public static SpriteFrame[] spriteSheets = new SpriteFrame[128];
}
