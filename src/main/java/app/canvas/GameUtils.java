/*
 * Static helpers shared across the app: they draw floating effect texts, handle server failover
 * and reconnection, load images with a record-store fallback, build font data from glyph sheets
 * and open bundled assets. Effect drawing reads parallel static arrays in GameState, and the
 * connection methods read and change static flags in Game, GameState and Options. Both connection
 * paths finish by calling dismissDialog, which hides the input panel and gives focus back to the
 * game view.
 */
package app.canvas;

import effects.FontData;
import effects.GlyphLoader;

import com.blue.dragonball.MainActivity;

import app.entity.BaseResources;

import game.GameManager;
import game.GameState;
import game.Log;

import game2.Game;
import game2.GameApp;

import app.util.Options;

import engine.Connector;
import engine.GameFont;
import engine.GlyphData;
import engine.ImageStore;

import engine.graphics.core.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * GameUtils
 * 
 * A collection of static helpers used throughout the application:
 * effect text drawing, server connection handling, resource and
 * asset loading, and logging.
 */
public class GameUtils {

	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int MODE_4 = 4;
	public static final int MODE_5 = 5;
	public static final int MODE_6 = 6;
	public static final int MODE_7 = 7;

	public static int menuIndex = 2;

	public static GameUtils instance = new GameUtils();

	/**
	 * Refreshes the menu state.
	 */
	public static void refreshMenu() {
		MainActivity.gameView.updateMenu();
	}

	/**
	 * Draws the active effect texts, each in the font set by its style.
	 */
	public static void paintEffects(ScaledCanvas canvas) {
		// Effects live in five parallel slots, 0 to 4, across GameState's effectStates, effectX,
		// effectY, effectTexts and effectStyles arrays. A state of -1 marks a slot as empty, and
		// slots outside the screen are skipped. The style picks the font. Bordered styles pass a
		// second font for the border; for example, style 3 draws with secondaryFont and an
		// accentFont border. A style outside 0 to 10 draws nothing.
		for (int i = 0; i < 5; i++) {
			if (GameState.effectStates[i] != -1 && Game.isOnScreen(GameState.effectX[i], GameState.effectY[i])) {

				if (GameState.effectStyles[i] == 0) {
					GameFont.primaryFont.drawString(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2);
				}
				else if (GameState.effectStyles[i] == 1) {
					GameFont.secondaryFont.drawString(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2);
				}
				else if (GameState.effectStyles[i] == 2) {
					GameFont.accentFont.drawString(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2);
				}
				else if (GameState.effectStyles[i] == 3) {
					GameFont.secondaryFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.accentFont);
				}
				else if (GameState.effectStyles[i] == 8) {
					GameFont.highlightFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.borderFont);
				}
				else if (GameState.effectStyles[i] == 4) {
					GameFont.emphasisFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.shadowFont);
				}
				else if (GameState.effectStyles[i] == 5) {
					GameFont.noticeFont.drawString(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2);
				}
				else if (GameState.effectStyles[i] == 6) {
					GameFont.secondaryFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.primaryFont);
				}
				else if (GameState.effectStyles[i] == 7) {
					GameFont.infoFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.borderFont);
				}
				else if (GameState.effectStyles[i] == 9) {
					GameFont.alertFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.borderFont);
				}
				else if (GameState.effectStyles[i] == 10) {
					GameFont.bonusFont.drawStringWithBorder(canvas, GameState.effectTexts[i], GameState.effectX[i], GameState.effectY[i], 2, GameFont.borderFont);
				}
			}
		}
	}

	/**
	 * Draws a marker at the specified location.
	 */
	public static void drawMark(ScaledCanvas canvas, int x, int y, int width, int height) {
		// The width passed on is widened by 10, so a width of 20 is drawn as 30.
		canvas.drawArc(x, y, width + 10, height, 0, 90);
	}

	/**
	 * Logs an informational debug message.
	 */
	public static void logInfo(String message) {
		System.out.println(message);
	}

	/**
	 * Connects to a game server, trying the first two servers in turn
	 * when the default address is in use.
	 */
	public static void connectServer(boolean primary) {
		// Failover happens only while the default address is in use. The first call tries server
		// 0, the next call tries server 1, and each is marked in serverTried so it is not tried
		// again. Once both are marked, or when there is no serverTried array, the offline dialog
		// is shown instead.
		if (Game.serverAddress.equals(GameManager.defaultServerAddress)) {
			if (GameState.serverTried != null) {
				if (!GameState.serverTried[0]) {
					GameState.serverTried[0] = true;
					GameState.serverIndex = 0;
					GameApp.serverHost = GameState.serverHosts[GameState.serverIndex];
					RecordStore.saveInt("svselect", GameState.serverIndex);
					// The chosen index is capped at lastServerIndex and saved again under
					// "svselect". For example, lastServerIndex 0 with index 1 turns the stored
					// index into 0.
					if (GameState.serverIndex > GameState.lastServerIndex) {
						GameState.serverIndex = GameState.lastServerIndex;
						RecordStore.saveInt("svselect", GameState.serverIndex);
					}
					Game.connect();
				} else if (!GameState.serverTried[1]) {
					GameState.serverTried[1] = true;
					GameState.serverIndex = 1;
					GameApp.serverHost = GameState.serverHosts[GameState.serverIndex];
					RecordStore.saveInt("svselect", GameState.serverIndex);
					if (GameState.serverIndex > GameState.lastServerIndex) {
						GameState.serverIndex = GameState.lastServerIndex;
						RecordStore.saveInt("svselect", GameState.serverIndex);
					}
					Game.connect();
				} else {
					Game.showDialog(BaseResources.serverOffline, 8885, null);
				}
			} else {
				Game.showDialog(BaseResources.serverOffline, 8885, null);
			}
		} else {
			// With a non-default address, the connection chosen by primary is dropped and
			// connected is cleared before the code decides whether to reconnect.
			if (primary) {
				GameConnection.getPrimary().disconnect();
			} else {
				GameConnection.getSecondary().disconnect();
			}
			GameState.connected = false;
			if (Options.connectionBlocked) {
				Game.showDialog(BaseResources.serverOffline, 8885, null);
			} else {
				Game.reconnecting = true;
				Connector.aborted = false;
				// If a connector already exists, the screen is reloaded. Otherwise a new connector
				// is made and a dialog shows the connecting text with its status.
				if (Game.connector != null) {
					Game.screen.reload();
				} else {
					Game.connector = new Connector();
					Game.showDialog(BaseResources.connecting + Connector.statusInfo, 888395, null);
				}
				dismissDialog();
			}
		}
	}

	/**
	 * Invoked to wait for loading to complete.
	 */
	public static void waitForLoad() {
		// Blocks the calling thread and checks Options.loading once per second; it returns only
		// after the flag turns false. An interruption is printed and the wait goes on.
		while (Options.loading) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Logs an error message.
	 */
	public static void logError(String message) {
		System.out.println("out loi " + message);
	}

	/**
	 * Attempts to reconnect to the appropriate server.
	 */
	public static void reconnect(boolean primary) {
		// Unlike connectServer, there is no server failover here, and GameState.connected is left
		// untouched. reconnecting is set before the disconnect.
		Game.reconnecting = true;
		if (primary) {
			GameConnection.getPrimary().disconnect();
		} else {
			GameConnection.getSecondary().disconnect();
		}
		if (Options.connectionBlocked) {
			Game.showDialog(BaseResources.serverOffline, 8885, null);
		} else {
			Game.showMessage(BaseResources.connectionLost);
			Game.screen.reload();
			dismissDialog();
		}
	}

	/**
	 * Gets the current time in milliseconds.
	 */
	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * Loads an image, falling back to the stored copy when it is not found.
	 */
	public static Image loadResource(String path) {
		// The scaled path puts "/x" and the scale in front; for example, scale 2 and "/a/b.png"
		// give "/x2/a/b.png". The first load uses the unscaled path, and only the fallback uses
		// the scaled one.
		String imagePath = "/x" + ScaledCanvas.scale + path;
		Log.debug("path load rms= " + path);

		Image image = ImageStore.load(path);
		if (image == null) {
			// The record-store key comes from splitting the scaled path on "." and then "/" with
			// Log.split, taking the last piece and putting "x" and the scale in front. No stored
			// bytes means the method returns null.
			String[] parts = Log.split(Log.split(imagePath, ".", 0)[0], "/", 0);
			byte[] data = RecordStore.loadBytes("x" + ScaledCanvas.scale + parts[parts.length - 1]);
			if (data != null) {
				image = Image.createImage(data, 0, data.length);
			}
		}
		return image;
	}

	/**
	 * Loads an image (no fallback), returning null on failure.
	 */
	public static Image loadResourceQuietly(String path) {
		Image image = null;
		// Any exception from ImageStore.load is swallowed, so callers only ever see null when
		// loading fails.
		try {
			image = ImageStore.load(path);
		} catch (Exception e) {
			// Ignore
		}
		return image;
	}

	/**
	 * Runs garbage collection.
	 */
	public static void runGc() {
		System.gc();
	}

	/**
	 * Loads a raw image resource for the current scale.
	 */
	public static Image loadRawResource(String path) {
		// Uses the same scale prefix as loadResource but loads the image directly, with no
		// record-store fallback. Any failure gives null.
		String imagePath = "/x" + ScaledCanvas.scale + path;
		Image image = null;
		try {
			image = Image.loadImage(imagePath);
		} catch (Exception e) {
			// Ignore
		}
		return image;
	}

	/**
	 * This hook and the other lifecycle hooks here have empty bodies, so calling them has no
	 * effect.
	 */
	public static void onPause() {
	}

	/**
	 * Opens an asset from the assets directory.
	 */
	public static InputStream openAsset(String filename) {
		InputStream stream = null;
		try {
			// The filename is resolved with Image.resolvePath before the asset is opened. On
			// IOException the trace is printed and null is returned, so callers must check for
			// null.
			stream = MainActivity.assets.open(Image.resolvePath(filename));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stream;
	}

	public static void onStop() {
	}

	/**
	 * Creates a font data object from a resource name.
	 */
	public static FontData buildFontData(String resource) {
		GlyphData glyphData = GlyphLoader.load(resource, GlyphLoader.defaultMode);
		FontData fontData = null;

		// Without a glyph image the method returns null. The row count is the image height divided
		// by the cell height using integer division, with a minimum of 1; for example, a height of
		// 30 with a cell height of 16 gives 1 row.
		if (glyphData.image != null) {
			int rows = glyphData.image.getHeight() / glyphData.cellHeight;
			if (rows < 1) {
				rows = 1;
			}
			fontData = new FontData(glyphData.image, glyphData.image.getWidth(), rows);
		}

		return fontData;
	}

	public static void onStart() {
	}

	public static void onRestart() {
	}

	public static void onBack() {
	}

	public static void clearCache() {
	}

	/**
	 * Dismisses the current dialog.
	 */
	public static void dismissDialog() {
		// Nothing happens when no input panel exists. Focus is requested only after the panel is
		// hidden.
		if (MainActivity.inputPanel != null) {
			MainActivity.inputPanel.hide();
			MainActivity.gameView.requestInputFocus();
		}
	}

	/**
	 * Opens the game website.
	 */
	public static void openWebsite() {
		GameApp.instance.openUrl("http://portal.example/");
	}

	public static boolean paused;

	public static boolean loaded = false;

	public static String sessionId;

	public static String baseUrl;

	public static boolean sessionOpen;

	public static String statusText;
}
