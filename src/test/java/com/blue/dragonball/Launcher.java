/*
 * Waits until something accepts connections on a local port, then builds MainActivity under
 * Robolectric with that host and port as intent extras. It wraps the primary connection's handler
 * so that each network event is printed and then passed unchanged to Options.getHandler(). It then
 * drives the main looper in 50 ms steps until the activity finishes. After each step it builds a
 * one-line description of what is shown, and prints it only when it differs from the last line
 * printed.
 */
package com.blue.dragonball;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.canvas.GameConnection;
import app.entity.Command;
import app.util.Options;

import game.GameMap;
import game.GameState;

import game2.Game;

import net.MessageHandler;
import net.Packet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.Socket;

/**
 * Runs the app under Robolectric against a game server on this machine (port from
 * -Dlauncher.port, default 14445) until stopped, printing what it shows. Not a test: surefire
 * runs it only by name (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		int port = Integer.getInteger("launcher.port", 14445);
		// reachable makes one connection attempt per call, and this loop retries once a second
		// with no limit, so the run blocks until a server listens.
		while (!reachable(port)) {
			System.out.println("waiting for the game server on port " + port);
			Thread.sleep(1000);
		}
		// Every media source reports a duration of 86400000 ms with no preparation delay, so music
		// the app starts does not end during a day-long run.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		Intent intent = new Intent().putExtra("host", "127.0.0.1").putExtra("port", String.valueOf(port));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
		GameConnection.getPrimary().setHandler(new MessageHandler() {
			public void onConnected(boolean autoReconnect) {
				System.out.println("[net] connected");
				Options.getHandler().onConnected(autoReconnect);
			}

			public void onClosed(boolean autoReconnect) {
				System.out.println("[net] closed");
				Options.getHandler().onClosed(autoReconnect);
			}

			public void onTimedOut(boolean autoReconnect) {
				System.out.println("[net] timed out");
				Options.getHandler().onTimedOut(autoReconnect);
			}

			public void onMessage(Packet packet) {
				// available() is read before the packet is forwarded, so the count is the packet's
				// unread bytes as it arrived.
				System.out.println("[net] received command " + packet.command + ", " + packet.byteInput.available() + " bytes");
				Options.getHandler().onMessage(packet);
			}
		});
		MainActivity activity = controller.start().resume().visible().get();
		String shown = "";
		while (!activity.isFinishing()) {
			// Runs the main looper's due tasks for 50 ms of looper time; the real sleep that
			// follows gives other threads time between steps.
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
			String now = describe(activity);
			// Starts as the empty string, so the first description is always printed.
			if (!now.equals(shown)) {
				System.out.println(now);
				shown = now;
			}
		}
	}

	private static boolean reachable(int port) {
		// try-with-resources closes the probe socket at once, and any exception counts as not
		// reachable.
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static String describe(MainActivity activity) {
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		StringBuilder text = new StringBuilder();
		// Compares by identity: any root view other than the game's mainView is described by its
		// class and the texts found under it.
		if (content != MainActivity.mainView) {
			text.append("[screen] ").append(content.getClass().getSimpleName()).append(':');
			collectText(content, text);
			return text.toString();
		}
		text.append("[game] ").append(Game.screen == null ? "-" : Game.screen.getClass().getSimpleName())
				.append(" map=").append(GameMap.mapName)
				.append(" chars=").append(GameState.charsInMap.size())
				.append(" mobs=").append(GameState.mobsInMap.size())
				.append(" items=").append(GameState.itemsInMap.size());
		if (Game.dialogText != null) {
			text.append(" dialog=\"").append(Game.dialogText).append('"');
		}
		if (Game.screen != null && Game.screen.menu != null) {
			text.append(" menu=");
			for (int i = 0; i < Game.screen.menu.size(); i++) {
				text.append('[').append(((Command) Game.screen.menu.elementAt(i)).caption).append(']');
			}
		}
		// A null entry from infoList.last() adds no info part.
		String info = GameState.infoList.last();
		if (info != null) {
			text.append(" info=\"").append(info).append('"');
		}
		return text.toString();
	}

	/**
	 * Walks the views depth first, appending each TextView's text in quotes in the order the views
	 * appear.
	 */
	private static void collectText(View view, StringBuilder text) {
		if (view instanceof TextView) {
			text.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
