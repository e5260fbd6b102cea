/*
 * Holds the mod's settings as static fields next to a lazily made singleton. start launches the
 * auto-pick and setting parts and builds the default menu. charChat maps a trimmed chat word to
 * the part it opens and runs that on the UI thread.
 */
package weldadex;

import com.blue.dragonball.MainActivity;

import lib.NamedList;

import plugin.Char;
import plugin.GameCanvas;
import plugin.Mob;
import plugin.TileMap;

/**
 * The mod: its settings, its auto-click points, and the chat words that open its parts.
 */
public class Main {

	private static Main instance;

	public static boolean[] bool = new boolean[3];
	public static boolean[] Atdt = new boolean[3];
	public static int typeBuff;
	public static int typeAttack;
	public static int typeAtcl;
	public static boolean apick;
	public static boolean atn;
	public static String ntboss = "";
	public static String nKhu = "";
	public static int xchatvip;
	public static int timeCountInfoItem;
	public static long timeAutoBuff;
	public static int Hpmin;
	public static int Kimin;
	public static String[] Atcs = new String[0];

	public NamedList vecAtcl = new NamedList("vecAtcl");

	public static Main gI() {
		if (instance == null) {
			instance = new Main();
		}
		return instance;
	}

	public static long time() {
		return System.currentTimeMillis();
	}

	/**
	 * An interrupt is swallowed, so the sleep can end early and the thread's interrupt flag is
	 * left cleared.
	 */
	public static void Sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	public void start() {
		new AutoPickItem().start();
		new Setting().start();
		new setDefaultMenu();
	}

	/**
	 * Chat that comes back from the server: one word opens each part of the mod.
	 */
	public void charChat(String text) {
		// Trimmed so that a word with spaces around it still matches; a word matching none of the
		// branches does nothing.
		final String word = text.trim();
		// The work is posted to the activity's UI thread instead of running on the caller's
		// thread, and word is final so the anonymous Runnable can capture it.
		MainActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				if (word.equals("setup")) {
					Setup.gI().showSetup();
				} else if (word.equals("news")) {
					DevMode.gI().show();
				} else if (word.equals("addclick")) {
					// A new click point at the player's current position and map, with a pause of
					// 0 after it.
					new AddClick(new mObject(Char.cX(), Char.cY(), TileMap.mapID(), 0)).show();
				} else if (word.equals("atn")) {
					// Flips the flag and reports its new state in an OK dialog.
					atn = !atn;
					GameCanvas.startOKDlg("Auto nhặt: " + (atn ? "bật" : "tắt"));
				} else if (word.equals("freeze")) {
					Mob.freeze();
				} else if (word.equals("muaban")) {
					ActionListener.muaban();
				}
			}
		});
	}
}
