/*
 * Tests that client actions reach a stub game server started by Harness.Server from
 * stubs/GameServer.java. Each check is made against the text line the server records for a
 * request. startWorld connects the app and pumps until the player has a skill and the map holds
 * four items. Each test closes the server through try-with-resources, and @After stops the app.
 */
package com.blue.dragonball;

import app.entity.MapItem;
import app.entity.Skill;
import app.util.RequestSender;

import game.Actor;
import game.GameState;

import lib.NamedList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.GameScr;
import plugin.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

	@After
	public void stop() {
		// Runs after every test, even a failed one, so one test's app does not stay running into
		// the next.
		Harness.stopApp();
	}

	private static Harness.Server startWorld() throws Exception {
		Harness.Server server = new Harness.Server("stubs/GameServer.java");
		Harness.startApp("127.0.0.1", server.port);
		// Pumps for up to 20000 ms; a player skill and four map items mark the world as loaded.
		Harness.pump(() -> Actor.getPlayer().skill != null && GameState.itemsInMap.size() == 4, 20000);
		return server;
	}

	@Test
	public void eachRequestArrivesWithItsFields() throws Exception {
		try (Harness.Server server = startWorld()) {
			Service service = Service.gI();
			NamedList mobs = new NamedList("mobs");
			// The lists hold the map's first mob and first character, whose ids appear below as
			// mobIds=1001 and charIds=2.
			mobs.addElement(GameState.mobsInMap.elementAt(0));
			NamedList chars = new NamedList("chars");
			chars.addElement(GameState.charsInMap.elementAt(0));
			// charMove sends the player's position, so x is set first; the expected line shows
			// y=240 as the player's loaded y.
			Actor.getPlayer().x = 130;
			service.charMove();
			service.chat("xin chao");
			service.giaodich((byte) 1, 2, (byte) 3, 400);
			service.openMenu(7);
			service.pickItem(104);
			service.requestChangeZone(9, 5);
			service.sendPlayerAttack(mobs, chars, 240);
			service.configClan(1, "slogan", 2);
			service.configItem((byte) 0, (byte) 1);
			service.configMagicTree((byte) 2);
			service.confirmMenu((short) 21, (byte) 1);
			service.menu(21, 1, 3);
			service.clanDonate(4);
			RequestSender.getInstance().requestRefresh((byte) 2);
			RequestSender.getInstance().complete();
			// Every request is sent before any assertion, and each awaitLine waits for the line
			// its key picks out.
			RequestSender.getInstance().recordPurchase("avatar_gold_10", "tok", "GPA.1");

			assertEquals("move x=130 y=240", server.awaitLine("move"));
			assertEquals("chat text=xin chao", server.awaitLine("chat"));
			assertEquals("trade type=1 playerId=2 action=3 coin=400", server.awaitLine("trade"));
			assertEquals("openMenu npcId=7", server.awaitLine("openMenu"));
			assertEquals("pickItem itemId=104", server.awaitLine("pickItem"));
			assertEquals("requestZone zoneId=9 itemId=5", server.awaitLine("requestZone"));
			assertEquals("attack mobCount=1 mobIds=1001 charCount=1 charIds=2 y=240", server.awaitLine("attack"));
			assertEquals("configClan object=1 info=slogan index=2", server.awaitLine("configClan"));
			assertEquals("configItem panel=0 index=1", server.awaitLine("configItem"));
			assertEquals("configMagicTree action=2", server.awaitLine("configMagicTree"));
			assertEquals("confirmMenu templateId=21 index=1", server.awaitLine("confirmMenu"));
			assertEquals("menu templateId=21 onMenu=1 npcId=3", server.awaitLine("menu "));
			assertEquals("clanDonate type=4", server.awaitLine("clanDonate"));
			assertEquals("requestRefresh action=2", server.awaitLine("requestRefresh"));
			assertEquals("complete", server.awaitLine("complete"));
			assertEquals("recordPurchase productId=avatar_gold_10 token=tok orderId=GPA.1", server.awaitLine("recordPurchase"));
		}
	}

	@Test
	public void aPickedItemLeavesItemsInMap() throws Exception {
		try (Harness.Server server = startWorld()) {
			// Takes the second map item, whose pickup the server records as itemId=102.
			MapItem bean = (MapItem) GameState.itemsInMap.elementAt(1);
			GameScr.doDoubleClickToObj(bean);

			assertEquals("pickItem itemId=102", server.awaitLine("pickItem"));
			// Both the removal and the bag count come from the server's reply, so each is pumped
			// with a 10 s limit rather than checked at once.
			Harness.pump(() -> !GameState.itemsInMap.contains(bean), 10000);
			Harness.pump(() -> Actor.getPlayer().itemBag[2].count == 4, 10000);
		}
	}

	@Test
	public void theGameActionsReachTheServer() throws Exception {
		try (Harness.Server server = startWorld()) {
			GameScr.chatVip("hello");
			assertEquals("chat text=hello", server.awaitLine("chat"));

			GameScr.doUseHP();
			// doUseHP is expected to send configItem for panel 0, index 2.
			assertEquals("configItem panel=0 index=2", server.awaitLine("configItem"));

			Skill skill = Actor.getPlayer().skill;
			game.Mob mob = (game.Mob) GameState.mobsInMap.elementAt(0);
			Actor.getPlayer().focusTo(mob);
			skill.lastUsed = System.currentTimeMillis();
			GameScr.doUseSkill(skill);
			assertNull(Actor.getPlayer().targetPointer); // within its cooldown: no attack
			// A lastUsed of 0 puts the skill's last use far in the past, so this call attacks the
			// focused mob.
			skill.lastUsed = 0;
			GameScr.doUseSkill(skill);
			// charCount=0 and empty charIds because only a mob is focused.
			assertEquals("attack mobCount=1 mobIds=1001 charCount=0 charIds= y=240", server.awaitLine("attack"));
			Harness.pump(() -> mob.hp == 90, 10000);

			// auto(1) turns on repeated attacks; the check needs only the start of the line, and
			// auto(0) turns them off before the server closes.
			Actor.getPlayer().targetPointer = null;
			GameScr.auto(1);
			assertTrue(server.awaitLine("attack").startsWith("attack mobCount=1 mobIds=1001"));
			GameScr.auto(0);
		}
	}
}
