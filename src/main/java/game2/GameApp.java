/*
 * Holds static server settings and version data, and bootstraps the game. The constructor records
 * the instance. initWithContext or initOffline creates the Game and then initGame, which sets up
 * the world, gives both connections the Options handler, turns off autoReconnect on the secondary
 * and creates the GameManager. loadOnce runs the offline setup only once.
 */
package game2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.canvas.GameCanvas;
import app.canvas.GameConnection;
import app.util.Options;
import com.blue.dragonball.MainActivity;
import engine.base.app.BaseGame;
import engine.base.app.GameException;
import game.GameManager;

/**
 * Application entry point: holds the server settings and bootstraps the
 * game world and the two connections.
 */
public class GameApp extends BaseGame {

    public static final String clientVersion = "1.8.1";

    public static boolean soundOn;
    public static String serverHost = "203.0.113.10";
    public static int serverPort = 14445;
    public static Game gameWorld;
    public static int serverVersion;
    public static String serverName;
    public static GameApp instance;
    public static boolean initialized;
    public static byte gameState = 0;
    public static String updateUrl = "http://server-list.example/srvip/servers.txt";

    public static boolean isNewerThanOreo() {
        // The comparison is strictly greater, so API level 26 itself returns false.
        return Build.VERSION.SDK_INT > 26;
    }

    public GameApp() {
        instance = this;
    }

    public void initWithContext(Context context) {
        gameWorld = new Game(context);
        this.initGame();
    }

    protected void onInitFlag(boolean needInit) throws GameException {
    }

    public void initOffline() {
        gameWorld = new Game();
        this.initGame();
    }

    public void initGame() {
        gameWorld.setup();
        GameConnection.getPrimary().setHandler(Options.getHandler());
        GameConnection.getSecondary().setHandler(Options.getHandler());
        // The secondary connection therefore skips Game.onLogin on its key packet and always
        // passes false to the listener callbacks.
        GameConnection.getSecondary().autoReconnect = false;
        GameManager.init();
        Game.gameManager = new GameManager();
    }

    protected void onReady() {
    }

    public void loadOnce() throws GameException {
        // The initialized flag makes later calls do nothing, even if the first world was built by
        // initWithContext.
        if (GameApp.initialized) {
            return;
        }
        this.initOffline();
        gameWorld.attachApp(GameApp.instance);
        GameApp.initialized = true;
    }

    public void openUrl(String url) {
        MainActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void gcAndRestart() {
        // canvasDirty is cleared before the restart.
        GameCanvas.canvasDirty = false;
        System.gc();
        this.restart();
    }

}
