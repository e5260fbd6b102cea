/*
 * Robolectric tests of the client's start-up. One lets the app connect to the GameServer script
 * under stubs and checks that the world it sends lands in the client's static state. Two check
 * that the error dialog appears once each host in a comma-separated list has failed, whether the
 * peer hangs up or nothing listens.
 */
package com.blue.dragonball;

import app.entity.MagicTree;

import game.Actor;
import game.GameMap;
import game.GameState;

import game2.Game;
import game2.GameApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void stop() {
		// JUnit runs this after each test, failed ones included, so no test starts with the
		// previous app still running.
		Harness.stopApp();
	}

	@Test
	public void theWorldLandsInTheStateAfterTheKeyExchange() throws Exception {
		try (Harness.Server server = new Harness.Server("stubs/GameServer.java")) {
			Harness.startApp("127.0.0.1", server.port);
			// GameServer.sendWorld writes the skills message last, after the bag and tree. Waiting
			// for the player's skill and the magic tree therefore means the whole world has been
			// read before the asserts.
			Harness.pump(() -> GameState.onScreenSkills[0] != null && Actor.getPlayer().skill == GameState.onScreenSkills[0]
					&& GameState.getInstance().magicTree != null, 20000);

			assertEquals("Stand-in Server", GameApp.serverName);
			Actor player = Actor.getPlayer();
			assertEquals("Tester", player.name);
			assertEquals(120, player.x);
			assertEquals(240, player.y);
			assertEquals("Test Field", GameMap.mapName);
			// The width is in pixels: 30 tiles of 24 pixels each.
			assertEquals(30 * 24, GameMap.pxw);
			// Pixel y 11*24 is the top of tile row 11. Column 0 of that row is solid, which a '#'
			// in a row line makes GameServer send as 2.
			assertEquals(2, GameMap.tileTypeAtPixel(0, 11 * 24));
			assertEquals(2, GameState.charsInMap.size());
			assertEquals(3, GameState.mobsInMap.size());
			assertEquals(2, game.Mob.templates.length);
			assertEquals(4, GameState.itemsInMap.size());
			assertEquals(3, player.itemBag[2].count);
			MagicTree tree = GameState.getInstance().magicTree;
			assertEquals(2, tree.hits);
			assertEquals(5, tree.maxHits);
			assertSame(GameState.getInstance(), Game.screen);
			assertTrue(GameState.connected);
		}
	}

	@Test
	public void theErrorDialogShowsOnceBothHostsFailed() throws Exception {
		AtomicInteger accepted = new AtomicInteger();
		// Port 0 picks a free port. The acceptor counts each connection and closes it at once, so
		// each connect succeeds and then breaks. Closing the ServerSocket makes accept throw,
		// which ends the thread.
		try (ServerSocket closing = new ServerSocket(0)) {
			Thread acceptor = new Thread(() -> {
				try {
					while (true) {
						Socket socket = closing.accept();
						accepted.incrementAndGet();
						socket.close();
					}
				} catch (Exception ignored) {
				}
			});
			acceptor.start();
			Harness.startApp("127.0.0.1,localhost", closing.getLocalPort());
			Harness.pump(() -> Game.dialogText != null, 20000);

			assertEquals("Connection lost. Please try again later", Game.dialogText); // English on an English device
			assertEquals(2, accepted.get()); // each host once
			assertEquals("localhost", GameApp.serverHost);
		}
	}

	@Test
	public void theErrorDialogShowsSoonWhenNoServerListens() throws Exception {
		int port;
		// The port was free a moment ago and is closed again, so connects are refused at once
		// rather than left waiting.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Harness.startApp("127.0.0.1,localhost", port);
		Harness.pump(() -> Game.dialogText != null, 10000); // not the 20 s watchdog for each host

		assertEquals("Connection lost. Please try again later", Game.dialogText);
		assertEquals("localhost", GameApp.serverHost);
	}
}
