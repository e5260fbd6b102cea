package game2;

import android.content.Context;
import android.graphics.Point;

import app.canvas.GameCanvas;
import app.canvas.ScaledCanvas;
import app.entity.BaseResources;
import app.entity.Bubble;
import app.entity.Command;
import app.entity.Item;
import app.entity.Listener;
import app.entity.SkillRank;
import app.canvas.GameConnection;

import engine.Connector;
import engine.GameFont;

import game.ActionTimer;
import game.GameManager;
import game.GameState;

import render.Renderer;

import ui.Screen;

import java.util.Vector;

/**
 * The game: its screen size, the current screen, dialogs, touch state and the loop that updates
 * and draws them. Work from other threads is posted and runs in the loop.
 */
public class Game implements Listener {

	public static int width = 240;
	public static int height = 320;
	public static int screenWidth = 240;
	public static int screenHeight = 320;
	public static int viewWidth = 240;
	public static int viewHeight = 320;
	public static int viewOffsetY;

	public static int tick;
	public static int ticks;
	public static int frameCount;

	public static int touchX;
	public static int touchY;
	public static boolean touchDown;
	public static boolean touchReleased;
	public static boolean pointerDown;
	/**
	 * Holds while a dialog or menu is open: the stick then leaves the pointer to it.
	 */
	public static boolean pointerLocked;
	public static boolean[] directionPressed = new boolean[10];
	public static boolean[] directionHeld = new boolean[10];
	public static Point[] pathPoints = {new Point(), new Point(), new Point()};

	public static boolean iconMode;
	public static boolean open3Hour;
	public static boolean reconnecting;
	public static String serverAddress;
	public static Screen screen;
	public static Connector connector;
	public static GameManager gameManager;
	public static ScoreCalculator scoreCalculator = new ScoreCalculator();

	public static Game instance;
	public static GameApp app;
	public static Context context;

	/**
	 * The open dialog: its text and its commands (none for a plain message).
	 */
	public static String dialogText;
	public static Command[] dialogCommands;

	private static final Vector<Runnable> posted = new Vector<Runnable>();

	public Game(Context context) {
		Game.context = context;
		instance = this;
	}

	public Game() {
		instance = this;
	}

	public void setup() {
		setScreen(GameState.getInstance());
	}

	public void attachApp(GameApp gameApp) {
		app = gameApp;
	}

	public static void setSize(int w, int h) {
		width = screenWidth = viewWidth = w;
		height = screenHeight = viewHeight = h;
		GameState.getInstance().stick = null;
	}

	public static void setScreen(Screen next) {
		if (screen != null) {
			screen.onHide();
		}
		screen = next;
		next.onShow();
	}

	public static void post(Runnable work) {
		posted.addElement(work);
	}

	public static void connect() {
		GameConnection.getPrimary().connect(GameApp.serverHost, GameApp.serverPort);
	}

	/**
	 * The key exchange is done and the server sends the world.
	 */
	public static void onLogin() {
		post(() -> {
			reconnecting = false;
			connector = null;
			GameState.connected = true;
			GameState.serverTried = new boolean[2];
			closeDialog();
			if (screen != GameState.getInstance()) {
				setScreen(GameState.getInstance());
			}
		});
	}

	public static void update() {
		while (!posted.isEmpty()) {
			posted.remove(0).run();
		}
		tick++;
		ticks++;
		frameCount++;
		ActionTimer.fireIfDue();
		pointerLocked = dialogText != null || screen != null && screen.menu != null;
		if (screen != null) {
			screen.update();
		}
		touchReleased = false;
		GameCanvas.canvasDirty = true;
	}

	public static void paint(ScaledCanvas g) {
		GameState.drawnEffects = 0;
		if (screen != null) {
			screen.paint(g);
		}
		if (dialogText != null) {
			int w = screenWidth - 20;
			Bubble.drawBox(g, 10, screenHeight / 3, w, 70, 0xFFF5DC, false);
			GameFont.borderFont.drawString(g, dialogText, screenWidth / 2, screenHeight / 3 + 10, 2);
			Command[] commands = dialogCommands;
			for (int i = 0; i < commands.length; i++) {
				commands[i].x = 10 + (w / commands.length) * i + (w / commands.length - commands[i].width) / 2;
				commands[i].y = screenHeight / 3 + 40;
				commands[i].draw(g);
			}
		}
		GameCanvas.canvasDirty = false;
	}

	public static Game getPointerHandler() {
		return instance;
	}

	public void pointerPressed(int x, int y) {
		touchX = x;
		touchY = y;
		touchDown = pointerDown = true;
		for (int i = 0; i < pathPoints.length; i++) {
			pathPoints[i].set(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		touchX = x;
		touchY = y;
		for (int i = pathPoints.length - 1; i > 0; i--) {
			pathPoints[i].set(pathPoints[i - 1].x, pathPoints[i - 1].y);
		}
		pathPoints[0].set(x, y);
	}

	/**
	 * A tap runs the dialog command under it, or goes to the screen.
	 */
	public void pointerReleased(int x, int y) {
		touchX = x;
		touchY = y;
		touchDown = pointerDown = false;
		touchReleased = true;
		if (dialogText != null) {
			Command[] commands = dialogCommands;
			for (int i = 0; i < commands.length; i++) {
				if (commands[i].contains(x, y)) {
					commands[i].perform();
				}
			}
		} else if (screen != null) {
			screen.pointerReleased(x, y);
		}
	}

	public static void showDialog(String text, Command[] commands) {
		dialogText = text;
		dialogCommands = commands;
	}

	public static void showOkDialog(String text) {
		showDialog(text, 0, null);
	}

	/**
	 * A dialog whose OK closes it and then gives the screen the action id.
	 */
	public static void showDialog(String text, int action, Object param) {
		showDialog(text, new Command[]{new Command(BaseResources.ok, instance, action, param)});
	}

	public static void showConfirmDialog(String text, Command yes, Command no) {
		showDialog(text, new Command[]{yes, no});
	}

	public static void showMessage(String text) {
		showDialog(text, new Command[0]);
	}

	public static void closeDialog() {
		dialogText = null;
		dialogCommands = null;
	}

	@Override
	public void handleEvent(int action, Object param) {
		closeDialog();
		if (action != 0 && screen != null) {
			screen.handleEvent(action, param);
		}
	}

	/**
	 * Shows the in-game screen with a message.
	 */
	public static void openScreen(String message) {
		setScreen(GameState.getInstance());
		showMessage(message);
	}

	public static boolean isTouchInside(int x, int y, int w, int h) {
		return touchX >= x && touchX < x + w && touchY >= y && touchY < y + h;
	}

	/**
	 * Whether a point of the map is within the camera's view.
	 */
	public static boolean isVisible(int x, int y) {
		return x >= GameState.cameraX - 24 && x <= GameState.cameraX + screenWidth + 24
				&& y >= GameState.cameraY - 24 && y <= GameState.cameraY + screenHeight + 24;
	}

	public static boolean isOnScreen(int x, int y) {
		return isVisible(x, y);
	}

	public static void releaseKeys() {
		for (int i = 0; i < directionPressed.length; i++) {
			directionPressed[i] = false;
			directionHeld[i] = false;
		}
	}

	/**
	 * Drops the small images so that they load again when drawn.
	 */
	public static void flush() {
		for (int i = 0; i < Renderer.imageCache.length; i++) {
			Renderer.imageCache[i] = null;
		}
		System.gc();
	}

	/**
	 * An item's worth: its power and defence, its mean damage and the levels of its options.
	 */
	public static class ScoreCalculator {
		public int calculate(Item item) {
			int score = item.power + item.defense + (item.minDamage + item.maxDamage) / 2;
			if (item.options != null) {
				for (int i = 0; i < item.options.size(); i++) {
					score += ((SkillRank) item.options.elementAt(i)).level;
				}
			}
			return score;
		}
	}
}
