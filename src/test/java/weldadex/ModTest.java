/*
 * Robolectric tests of the mod. Most start the client against the GameServer script through
 * world(), then type mod commands as chat. The server echoes the chat back, and the mod acts on
 * the echo. The tests then check the forms the mod shows, its static settings in Main, the strings
 * it saves through Rms, the requests the server logs and what the plugin API reports about the
 * live world. Static state that outlives an app run (Main.atn, Setup's singleton) is reset between
 * tests.
 */
package weldadex;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.entity.BaseResources;
import app.entity.Command;
import app.entity.MapItem;
import app.entity.MobTemplate;

import com.blue.dragonball.Harness;
import com.blue.dragonball.MainActivity;

import effects.ChatManager;

import game.Actor;
import game.GameState;
import game.MenuData;

import game2.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import plugin.Char;
import plugin.ChatPopup;
import plugin.GameCanvas;
import plugin.GameScr;
import plugin.InfoMe;
import plugin.Rms;
import plugin.TileMap;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModTest {

	@After
	public void stop() {
		// Main.atn is static, so a test that turned auto-pick on would leave it on for the next
		// one.
		Main.atn = false;
		Harness.stopApp();
	}

	private static long pickers() {
		// Only started threads appear in getAllStackTraces, so an AutoPickItem that was built but
		// never started is not counted.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof AutoPickItem).count();
	}

	private static long pickersCpuTime() {
		ThreadMXBean threads = ManagementFactory.getThreadMXBean();
		// Sums the CPU nanoseconds of the live pickers. A thread that ends between listing and
		// measuring gives -1 from getThreadCpuTime.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof AutoPickItem).mapToLong(t -> threads.getThreadCpuTime(t.getId())).sum();
	}

	private static Harness.Server world() throws Exception {
		Harness.Server server = new Harness.Server("stubs/GameServer.java");
		Harness.startApp("127.0.0.1", server.port);
		// The zone in the world file holds four items, so a size of 4 means the zone message has
		// arrived along with the player's skills.
		Harness.pump(() -> Actor.getPlayer().skill != null && GameState.itemsInMap.size() == 4, 20000);
		return server;
	}

	/** Says a word in the chat and runs the loop until the echo has done its work. */
	private static void say(String word, BooleanSupplier done) {
		GameScr.chatVip(word);
		Harness.pump(done, 10000);
	}

	private static View shown() {
		return shadowOf(MainActivity.instance).getContentView();
	}

	private static View row(int i) {
		// The mod's forms put their rows in the first child of the content view, so row(0) is the
		// form's first row.
		return ((ViewGroup) ((ViewGroup) shown()).getChildAt(0)).getChildAt(i);
	}

	private static void tap(int x, int y) {
		// Each of the press and the release gets its own update, so the game handles them as two
		// separate frames.
		Game.getPointerHandler().pointerPressed(x, y);
		Game.update();
		Game.getPointerHandler().pointerReleased(x, y);
		Game.update();
	}

	@Test
	public void theModStartsWithTheGame() throws Exception {
		// Threads from earlier tests in the same JVM may still be alive, so the count is taken
		// relative to this baseline.
		long pickers = pickers();
		try (Harness.Server server = world()) {
			assertEquals(pickers + 1, pickers());
			assertEquals("Nạp Vàng Ngọc", MenuData.menuItems[0]);
			assertEquals(BaseResources.topUpGems, MenuData.menuItems[1]);
			Game.open3Hour = true;
			Harness.pump(() -> !Game.open3Hour, 5000);
		}
	}

	@Test
	public void theEchoedChatIsTheModsInput() throws Exception {
		try (Harness.Server server = world()) {
			// The spaces around the word still toggle auto-pick, so the mod trims the echoed text.
			say(" atn ", () -> Main.atn);
			assertEquals("Auto nhặt: bật", Game.dialogText);
			// setupx is not a command the mod knows. awaitLine confirms that it still reached the
			// server as plain chat.
			GameScr.chatVip("setupx");
			server.awaitLine("chat text=setupx");
			Game.closeDialog();
			Game.screen.softCommand.perform();
			// The menu's three 24-pixel rows are centred vertically, and this taps the middle of
			// the third one. With a 480-pixel screen, for example, top = (480 - 72) / 2 = 204 and
			// y = 204 + 48 + 12 = 264.
			tap(Game.screenWidth / 2, (Game.screenHeight - 3 * 24) / 2 + 2 * 24 + 12); // Chat
			assertEquals(View.VISIBLE, MainActivity.inputPanel.getVisibility());
			MainActivity.inputPanel.setText("atn");
			// Sending from the input panel hides it and goes out as chat, so the echo turns
			// auto-pick off again.
			MainActivity.inputPanel.onEditorAction(EditorInfo.IME_ACTION_SEND);
			assertEquals(View.GONE, MainActivity.inputPanel.getVisibility());
			Harness.pump(() -> !Main.atn, 10000);
			assertEquals("Auto nhặt: tắt", Game.dialogText);
			assertSame(MainActivity.mainView, shown());
		}
	}

	@Test
	public void setupShowsAppliesAndKeepsTheSettings() throws Exception {
		try (Harness.Server server = world()) {
			// Setup keeps a static instance. Clearing it by reflection makes gI() build a form in
			// this app run, not reuse one from an earlier test.
			Field shared = Setup.class.getDeclaredField("instance");
			shared.setAccessible(true);
			shared.set(null, null);
			MainActivity app = MainActivity.instance;
			// The landscape change goes through configurationChange. The assertSame checks that
			// the activity was not recreated.
			RuntimeEnvironment.setQualifiers("+land");
			Harness.app.configurationChange(); // the phone turned: the same app goes on
			assertSame(app, MainActivity.instance);
			say("setup", () -> shown() != MainActivity.mainView);
			Setup setup = Setup.gI();
			assertSame(setup.scSetup, shown());
			assertFalse(setup.generalCheckBoxes[1].isChecked());
			assertTrue(setup.IsTypeBuff[2].isChecked());
			// These are the values shown before anything has been saved.
			assertEquals("30", setup.nBuff.getText().toString());
			assertEquals("10", setup.nTimeCount.getText().toString());
			setup.generalCheckBoxes[1].setChecked(true);
			setup.Atdt[2].setChecked(true);
			setup.IsTypeAttack[0].setChecked(true);
			// A buff time that is not a number is refused with one toast, and no setting changes.
			setup.nBuff.setText("soon");
			setup.bt.performClick();
			assertSame(setup.scSetup, shown()); // not a number: the form stays open
			assertEquals(1, ShadowToast.shownToastCount());
			// The surrounding spaces are trimmed: 45 seconds becomes 45 * 1000 = 45000 ms in
			// Main.timeAutoBuff.
			setup.nBuff.setText(" 45 ");
			setup.nAtc.setText("hi;bye");
			setup.bt.performClick();

			assertArrayEquals(new boolean[]{false, true, false}, Main.bool);
			assertArrayEquals(new boolean[]{false, false, true}, Main.Atdt);
			assertEquals(45000, Main.timeAutoBuff);
			assertEquals(0, Main.typeAttack);
			// The text in nAtc is split at ';' into separate entries.
			assertArrayEquals(new String[]{"hi", "bye"}, Main.Atcs);
			assertSame(MainActivity.mainView, shown());
			assertEquals(4, Game.screen.menu.size());
			// The three general checkboxes are saved as 0 or 1 joined by ';'. The 45 in tgBuff is
			// the buff time in seconds.
			assertEquals("0;1;0", Rms.loadRMSString("vecCheck"));
			assertEquals("2;45;100;100", Rms.loadRMSString("tgBuff"));

			// After a restart, a new Setup reads the saved strings back, which proves they were
			// persisted and not only held in Main.
			Harness.stopApp();
			Harness.startApp("127.0.0.1", server.port);
			Setup again = new Setup();
			assertTrue(again.generalCheckBoxes[1].isChecked());
			assertTrue(again.Atdt[2].isChecked());
			assertTrue(again.IsTypeAttack[0].isChecked());
			assertEquals("45", again.nBuff.getText().toString());
			assertEquals("hi;bye", again.nAtc.getText().toString());
		}
	}

	@Test
	public void newsShowsThePageFromTheNewsAddress() throws Exception {
		try (Harness.Server game = new Harness.Server("stubs/GameServer.java");
				Harness.Server news = new Harness.Server("stubs/NewsServer.java")) {
			// This test builds its own activity, so the player and any dialog left by an earlier
			// test are reset first.
			Actor.setPlayer(new Actor());
			Game.closeDialog();
			// Robolectric's media player needs media info for each source it plays. This gives
			// each source a one-day duration (86400000 ms) and no preparation delay.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
			// The extras point the app at the game script and at the news script's page, instead
			// of going through Harness.startApp.
			ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("host", "127.0.0.1")
					.putExtra("port", String.valueOf(game.port)).putExtra("news", "http://127.0.0.1:" + news.port + "/v10.htm")).setup();
			try {
				Harness.pump(() -> Actor.getPlayer().skill != null, 20000);
				say("news", () -> shown() != MainActivity.mainView && ((TextView) row(0)).length() > 0);

				// The news script logs the request line, which shows the path given in the news
				// extra was used as is.
				assertEquals("GET /v10.htm", news.awaitLine("GET"));
				String text = ((TextView) row(0)).getText().toString();
				for (String line : Files.readAllLines(Path.of("stubs/news.htm"))) {
					assertTrue(line, text.contains(line));
				}
				// Row 1 closes the news form and brings back the main view.
				row(1).performClick();
				assertSame(MainActivity.mainView, shown());
			} finally {
				// The activity was built here, not by Harness, so the test tears it down itself.
				app.pause().stop().destroy();
			}
		}
	}

	@Test
	public void addClickAddsAPointOrToastsABadDelay() throws Exception {
		try (Harness.Server server = world()) {
			int points = Main.gI().vecAtcl.size();
			say("addclick", () -> shown() != MainActivity.mainView);
			// Row 0 shows the player's position as x:y, here the 120 and 240 from the world.
			assertEquals("120:240", ((TextView) row(0)).getText().toString());
			((EditText) row(2)).setText("800");
			row(3).performClick();
			assertSame(MainActivity.mainView, shown());
			// The new point keeps the player's position and the typed delay as its sleep.
			mObject point = (mObject) Main.gI().vecAtcl.lastElement();
			assertEquals(points + 1, Main.gI().vecAtcl.size());
			assertEquals(120, point.x);
			assertEquals(240, point.y);
			assertEquals(800, point.sleep);

			say("addclick", () -> shown() != MainActivity.mainView);
			((EditText) row(2)).setText("soon");
			row(3).performClick();
			assertEquals(1, ShadowToast.shownToastCount());
			assertEquals(points + 1, Main.gI().vecAtcl.size());
			assertSame(MainActivity.mainView, shown());
		}
	}

	@Test
	public void theBuyMenuOpensTheChosenLink() throws Exception {
		try (Harness.Server server = world()) {
			say("muaban", () -> Game.screen.menu != null);
			assertEquals(4, Game.screen.menu.size());
			// Four 24-pixel rows are centred vertically. Adding 3 * 24 + 12 lands on the middle of
			// the fourth row, which is index 3.
			int top = (Game.screenHeight - 4 * 24) / 2;
			tap(Game.screenWidth / 2, top + 3 * 24 + 12);

			assertNull(Game.screen.menu);
			assertEquals(3, Game.screen.menuSelected);
			// Choosing the entry started an activity, which is how the link is opened.
			assertNotNull(shadowOf(MainActivity.instance).getNextStartedActivity());
		}
	}

	@Test
	public void autoPickTakesTheFocusedElseTheFirstItemItMay() throws Exception {
		try (Harness.Server server = world()) {
			Actor player = Actor.getPlayer();
			AutoPickItem pick = new AutoPickItem();
			player.x = 160;
			// From either side of the items, item 102 is chosen. At x 600 no item qualifies, so
			// the result is null.
			assertEquals(102, pick.minItemMap2().itemId);
			player.x = 80;
			assertEquals(102, pick.minItemMap2().itemId);
			player.x = 600;
			assertNull(pick.minItemMap2());

			player.x = 120;
			// Element 3 of the zone's items is item 104. While it has focus it is picked first,
			// and once focus is cleared the picker goes back to 102.
			player.itemFocus = (MapItem) GameState.itemsInMap.elementAt(3);
			say("atn", () -> Main.atn);
			assertEquals("pickItem itemId=104", server.awaitLine("pickItem"));
			player.itemFocus = null;
			server.awaitLine("pickItem itemId=102");

			// Over one second the pickers may use under 0.3 s of CPU between them, which fails if
			// they spin instead of sleeping.
			player.x = 600; // items on the map, none in reach: the pickers sleep between looks
			long used = -pickersCpuTime();
			Thread.sleep(1000);
			used += pickersCpuTime();
			assertTrue(used + " ns", used < 300_000_000L);
		}
	}

	@Test
	public void freezeZeroesTheMobTemplatesThenRestoresThem() throws Exception {
		try (Harness.Server server = world()) {
			MobTemplate mob = game.Mob.templates[1];
			// The first freeze zeroes the template's fields. The second restores the values from
			// the mobtemplate line: minHp 300, id 15, attack 12 and defense 4.
			say("freeze", () -> mob.minHp == 0);
			assertEquals("Đã bật đóng băng quái", Game.dialogText);
			assertEquals(0, mob.templateId + mob.attack + mob.defense);
			say("freeze", () -> mob.minHp == 300);
			assertEquals("Đã tắt đóng băng quái", Game.dialogText);
			assertEquals(15, mob.templateId);
			assertEquals(12, mob.attack);
			assertEquals(4, mob.defense);

			Game.closeDialog();
			// The soft command opens the game menu. Its first entry now runs the mod's four-entry
			// buy menu.
			Game.screen.softCommand.perform();
			assertEquals("Nạp Vàng Ngọc", ((Command) Game.screen.menu.elementAt(0)).caption);
			((Command) Game.screen.menu.elementAt(0)).perform();
			assertEquals(4, Game.screen.menu.size()); // the mod's buy menu
		}
	}

	@Test
	public void thePluginApiSeesTheLiveWorld() throws Exception {
		try (Harness.Server server = world()) {
			assertEquals("Tester", Char.cName());
			assertEquals(120, Char.cX());
			// The plugin API hands out the game's own list, not a copy.
			assertSame(GameState.itemsInMap, GameScr.vItemMap());
			assertEquals(3, GameScr.vMob().size());
			assertEquals(2, GameScr.vCharInMap().size());
			assertEquals(2, GameScr.magicTree().hits);
			assertTrue(TileMap.isHome());
			assertEquals("Test Field", TileMap.mapName());
			assertEquals(30, TileMap.tmw());

			assertTrue(Char.isLogin());
			// An empty name counts as logged out, as does a missing player.
			Actor.getPlayer().name = "";
			assertFalse(Char.isLogin());
			Actor player = Actor.getPlayer();
			Actor.setPlayer(null);
			assertFalse(Char.isLogin());
			Actor.setPlayer(player);

			assertEquals(3, Char.countBeanInBag());
			GameScr.arrItemBag()[2].defense = 100;
			// Slot 3 now refers to slot 2's object, so its defense of 100 is counted twice. The
			// total of 200, read as a signed byte, is 200 - 256 = -56.
			GameScr.arrItemBag()[3] = GameScr.arrItemBag()[2];
			assertEquals(-56, Char.countBeanInBag());

			assertEquals(5, TileMap.getTileHeight());
			// The map is 30 tiles wide, so index 30 is row 1 column 0 and index 61 is row 2 column
			// 1. Only the second change moves the result, to 2.
			TileMap.tiles()[30] = 2;
			assertEquals(5, TileMap.getTileHeight());
			TileMap.tiles()[61] = 2;
			assertEquals(2, TileMap.getTileHeight());

			// Each result is the top of a tile row: 264 = 11 * 24, 168 = 7 * 24 and 96 = 4 * 24.
			assertEquals(264, TileMap.checkIndexMap(12, 264));
			assertEquals(168, TileMap.checkIndexMap(132, 250));
			assertEquals(168, TileMap.checkIndexMap(132, 100));
			assertEquals(96, TileMap.checkIndexMap(300, 100));

			InfoMe.addInfo("hello", 0xFF0000);
			assertEquals("hello", GameState.infoList.last());

			ChatPopup.addBigMessage("big news");
			// The big message replaces the game screen with the chat screen. The tap near the
			// bottom centre closes it again.
			assertSame(ChatManager.screen, Game.screen);
			assertEquals("big news", ChatManager.screen.text);
			GameCanvas.onPointerPressed(Game.width / 2 - 30, Game.height - 30);
			GameCanvas.onPointerReleased(Game.width / 2 - 30, Game.height - 30);
			assertSame(GameState.getInstance(), Game.screen);

			GameCanvas.startOKDlg("ok?");
			assertEquals("ok?", Game.dialogText);
		}
	}
}
