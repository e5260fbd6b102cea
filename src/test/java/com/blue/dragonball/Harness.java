package com.blue.dragonball;

import android.content.Intent;

import app.canvas.GameConnection;
import app.canvas.ScaledCanvas;

import game.Actor;
import game.GameMap;
import game.GameState;

import game2.Game;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in servers of stubs/ and the app against them, and runs the app's loop.
 */
public final class Harness {

	/**
	 * A stand-in server process; its output lines are kept for the test to read.
	 */
	public static final class Server implements AutoCloseable {
		public final int port;
		public final List<String> lines = new CopyOnWriteArrayList<String>();
		private final Process process;
		private final Writer console;

		public Server(String program) throws Exception {
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
			process = new ProcessBuilder("java", program, String.valueOf(port)).redirectErrorStream(true).start();
			console = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			Thread reader = new Thread(() -> {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
					for (String line; (line = in.readLine()) != null; ) {
						lines.add(line);
					}
				} catch (Exception ignored) {
				}
			});
			reader.setDaemon(true);
			reader.start();
			awaitLine("listening");
		}

		/**
		 * Waits (running the app's loop) for an output line that starts with the prefix.
		 */
		public String awaitLine(String prefix) {
			String[] found = new String[1];
			pump(() -> {
				for (String line : lines) {
					if (line.startsWith(prefix)) {
						found[0] = line;
						return true;
					}
				}
				return false;
			}, 30000);
			lines.remove(found[0]);
			return found[0];
		}

		/**
		 * Types a line on the server's console.
		 */
		public void type(String line) throws Exception {
			console.write(line + "\n");
			console.flush();
		}

		@Override
		public void close() {
			process.destroy();
		}
	}

	public static ActivityController<MainActivity> app;

	/**
	 * The scale that the start left, before its view was laid out.
	 */
	public static int scaleAtStart;

	/**
	 * Starts the app against the server. An earlier test's connection is let finish connecting
	 * and closed, what it still handed on is applied and what it left to send is dropped, then the
	 * statics it left are cleared.
	 */
	public static MainActivity startApp(String host, int port) throws InterruptedException {
		GameConnection connection = GameConnection.getPrimary();
		if (connection.connectThread != null) {
			connection.connectThread.join();
		}
		connection.disconnect();
		MainActivity.assets = RuntimeEnvironment.getApplication().getAssets();
		Game.update();
		connection.clearQueue();
		Actor.setPlayer(new Actor());
		GameState.getInstance().magicTree = null;
		GameState.charsInMap.removeAllElements();
		GameState.mobsInMap.removeAllElements();
		GameState.itemsInMap.removeAllElements();
		GameMap.mapName = "";
		Game.closeDialog();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		Intent intent = new Intent().putExtra("host", host).putExtra("port", String.valueOf(port));
		app = Robolectric.buildActivity(MainActivity.class, intent).create();
		scaleAtStart = ScaledCanvas.scale;
		app.start().postCreate(null).resume().visible();
		return app.get();
	}

	/**
	 * Closes the app (and its connection) before its server goes.
	 */
	public static void stopApp() {
		if (app != null) {
			app.pause().stop().destroy();
			app = null;
		}
	}

	/**
	 * Runs the app's main loop until the condition holds; fails after the timeout.
	 */
	public static void pump(BooleanSupplier done, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
