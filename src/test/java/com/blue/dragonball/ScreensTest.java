package com.blue.dragonball;

import android.graphics.*;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.canvas.*;
import app.entity.*;

import effects.GameObject;

import engine.GameFont;
import engine.graphics.core.Graphics;
import engine.graphics.core.Image;

import game.*;

import game2.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import render.Renderer;
import render.Sound;

import java.io.InputStream;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawing and the screens: the game draws, as its view does, on a Recorder noting where each fill,
 * text and image lands. Images are told by the game's own, boxes and shapes by their colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static final int SKY = 0x78C8F0, BOX = 0xF0D8A0;

	/** A fill of a colour, an image, or a text with its align and colour (at a pixel): where on the screen. */
	static final class Op {
		int color = -1;
		Bitmap image;
		String text;
		Rect at = new Rect();
	}

	/** A canvas noting the calls of Graphics, and as Ops where its matrix puts fills, images and texts. */
	static final class Recorder extends Canvas {
		final List<String> calls = new ArrayList<String>();
		final List<Op> ops = new ArrayList<Op>();
		final List<Matrix> saved = new ArrayList<Matrix>();
		Matrix matrix = new Matrix();
		boolean spelling;

		/** Notes the numbers and the paint's colour as a device has it (Robolectric's keeps setAlpha apart, 0 until set). */
		private Op note(String call, Paint p, RectF at, float... numbers) {
			for (float f : numbers) {
				call += " " + Math.round(f);
			}
			int alpha = p.getAlpha() != 0 ? p.getAlpha() : p.getColor() >>> 24;
			calls.add(call + " " + p.getStyle() + " " + Integer.toHexString(alpha << 24 | p.getColor() & 0xFFFFFF));
			Op op = new Op();
			op.color = p.getColor() & 0xFFFFFF;
			matrix.mapRect(at);
			at.round(op.at);
			ops.add(op);
			return op;
		}

		@Override public int save() { saved.add(new Matrix(matrix)); return saved.size(); }
		@Override public void restore() { matrix = saved.remove(saved.size() - 1); }
		@Override public void translate(float dx, float dy) { matrix.preTranslate(dx, dy); }
		@Override public void concat(Matrix m) { matrix.preConcat(m); }
		@Override public void drawArc(RectF o, float start, float sweep, boolean centre, Paint p) { note("arc " + centre, p, new RectF(), o.left, o.top, o.right, o.bottom, start, sweep); }

		@Override
		public void drawRect(float l, float t, float r, float b, Paint p) { // an outline has no area
			note("rect", p, p.getStyle() == Paint.Style.FILL ? new RectF(l, t, r, b) : new RectF(), l, t, r, b);
		}

		@Override
		public void drawText(String text, float x, float y, Paint p) {
			text += " " + p.getTextAlign();
			Op op = note(text, p, new RectF(x, y, x + 1, y + 1), p.getTextSize(), x, y);
			op.text = text + " " + Integer.toHexString(op.color);
		}

		@Override public void drawBitmap(Bitmap b, float l, float t, Paint p) { drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), new RectF(l, t, l + b.getWidth(), t + b.getHeight()), p); }
		@Override public void drawBitmap(Bitmap b, Rect src, Rect dst, Paint p) { drawBitmap(b, src, new RectF(dst), p); }

		/** When spelling, the image's text tells where it went and its pixels there as letters A to F (drawn 1:1). */
		@Override
		public void drawBitmap(Bitmap b, Rect src, RectF dst, Paint p) {
			Op op = note("image", p, new RectF(dst));
			op.image = b;
			op.color = -1;
			char[][] rows = new char[op.at.height()][op.at.width()];
			for (int y = src.top; spelling && y < src.bottom; y++) {
				for (int x = src.left; x < src.right; x++) {
					float[] at = {dst.left + x - src.left + 0.5f, dst.top + y - src.top + 0.5f};
					matrix.mapPoints(at);
					rows[(int) at[1] - op.at.top][(int) at[0] - op.at.left] = (char) ('A' + (b.getPixel(x, y) & 0xFF) / 40 - 1);
				}
			}
			op.text = spelling ? op.at.left + "," + op.at.top + ":" + String.join("/", Arrays.stream(rows).map(String::new).toArray(String[]::new)) : null;
		}
	}

	@After
	public void stop() {
		Harness.stopApp();
	}

	private static Harness.Server startWorld() throws Exception {
		Bubble.bubbles.removeAllElements(); // the world's tree brings its own
		GameObject.objects.removeAllElements();
		Harness.Server server = new Harness.Server("stubs/GameServer.java");
		Harness.startApp("127.0.0.1", server.port); // before GameState loads its images
		Harness.pump(() -> GameState.getInstance().magicTree != null && GameState.itemsInMap.size() == 4, 20000);
		Actor.countdowns.removeAllElements();
		GameState.stateCountdowns.removeAllElements();
		Arrays.fill(GameState.effectStates, -1);
		return server;
	}

	/** Puts the player at x = 300: the camera then starts at x = 140. */
	private static void moveTo300(Harness.Server server) throws Exception {
		server.type("/move 1 300 240");
		Harness.pump(() -> GameState.cameraX == 140, 10000);
	}

	private static List<Op> drawn;

	/** The game drawn as its view draws it. */
	private static List<Op> shot() {
		Recorder c = new Recorder();
		Game.paint(new ScaledCanvas(new Graphics(c)));
		return drawn = c.ops;
	}

	/** Runs n frames of the loop, drawing each as the view does; returns the last drawing. */
	private static List<Op> frames(int n) {
		int end = Game.tick + n;
		Harness.pump(() -> shot() != null && Game.tick >= end, 20000);
		return drawn;
	}

	private static void touch(int action, int x, int y) {
		MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** The bounds of what is on the screen of the fills of a colour, an image or a text, or null. */
	private static Rect find(List<Op> ops, Object what) {
		Rect found = new Rect();
		for (Op op : ops) {
			Rect r = new Rect(op.at);
			if ((what instanceof Image ? op.image == ((Image) what).bitmap : what.equals(op.text == null ? op.color : op.text))
					&& r.intersect(0, 0, Game.screenWidth, Game.screenHeight)) {
				found.union(r);
			}
		}
		return found.isEmpty() ? null : found;
	}

	/** The fill or image on top at a point. */
	private static Op top(List<Op> ops, int x, int y) {
		Op found = null;
		for (Op op : ops) {
			found = op.text == null && op.at.contains(x, y) ? op : found;
		}
		return found;
	}

	@Test
	public void graphicsDrawsColoursShapesTextAndRegionsWithTheirAnchorsAndTransforms() {
		Recorder c = new Recorder();
		Graphics g = new Graphics(c);
		g.setColor(0x0000FF);
		g.fillRect(0, 0, 8, 8);
		g.setColor(0x00FF00);
		g.drawRect(10, 0, 8, 8);
		g.fillArc(20, 0, 16, 16, 0, 90); // counter-clockwise from three o'clock: the top right quarter
		g.setColor(0xFF0000);
		g.setAlpha(128);
		g.fillRect(0, 0, 8, 8);
		assertEquals(Arrays.asList("rect 0 0 8 8 FILL ff0000ff", "rect 10 0 18 8 STROKE ff00ff00",
				"arc true 20 0 36 16 0 -90 FILL ff00ff00", "rect 0 0 8 8 FILL 80ff0000"), c.calls);

		int[] letters = {0xFF000028, 0xFF000050, 0xFF000078, 0xFF0000A0, 0xFF0000C8, 0xFF0000F0}; // A to F
		Image image = Image.createRGBImage(letters, 3, 2, true); // ABC over DEF
		c.spelling = true;
		c.ops.clear();
		String[] expected = {"17,18:ABC/DEF", "17,18:DEF/ABC", "17,18:CBA/FED", "17,18:FED/CBA",
				"18,17:AD/BE/CF", "18,17:DA/EB/FC", "18,17:CF/BE/AD", "18,17:FC/EB/DA"};
		for (int t = 0; t < 8; t++) {
			g.drawRegion(image.bitmap, 0, 0, 3, 2, t, 20, 20, Graphics.RIGHT | Graphics.BOTTOM);
			assertEquals(expected[t], c.ops.remove(0).text);
		}
		g.drawImage(image.bitmap, 20, 20, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals("19,19:ABC/DEF", c.ops.remove(0).text);

		c.calls.clear();
		ScaledCanvas sc = new ScaledCanvas(g);
		GameFont.accentFont.drawText(sc, "HIT", 20, 10, 2, new Paint() { // centred, its top at 10
			@Override
			public float ascent() {
				return -9; // Robolectric's fonts have none
			}
		});
		GameFont.accentFont.drawStringWithBorder(sc, "HIT", 20, 10, 2, GameFont.borderFont);
		assertEquals(Arrays.asList("HIT CENTER 11 20 19 FILL ffff3030", "HIT CENTER 11 19 10 FILL ff000000",
				"HIT CENTER 11 21 10 FILL ff000000", "HIT CENTER 11 20 9 FILL ff000000",
				"HIT CENTER 11 20 11 FILL ff000000", "HIT CENTER 11 20 10 FILL ffff3030"), c.calls);
	}

	@Test
	public void aSmallImageMissingFromTheAssetsComesFromTheRecordStore() throws Exception {
		try (Harness.Server server = startWorld(); InputStream in = MainActivity.assets.open("small/12.png")) {
			byte[] png = in.readAllBytes();
			RecordStore.saveBytes("x1777", png); // the key for /small/777.png at scale 1
			Recorder c = new Recorder();
			ScaledCanvas g = new ScaledCanvas(new Graphics(c));
			Renderer.drawImage(g, 777, 10, 10, 0, 0);
			Renderer.drawImage(g, 778, 10, 10, 0, 0);
			assertEquals(1, c.ops.size()); // nothing for 778
			assertEquals(new Rect(10, 10, 22, 22), c.ops.get(0).at); // as saved: 12.png
		}
	}

	@Test
	public void theGameShowsItsScreenAndDialogsAndTouchedCommandsGiveTheirActionIds() throws Exception {
		try (Harness.Server server = startWorld()) {
			GameState game = GameState.getInstance();
			assertEquals(320, Game.screenWidth);
			assertEquals(470, Game.screenHeight);
			assertSame(game, Game.screen);
			assertEquals(new Rect(248, 446, 318, 468), find(shot(), BOX)); // the soft command, bottom right
			tap(283, 457);
			assertEquals(3, game.menu.size());
			game.menu = null;

			Game.showDialog("Open the menu", 1, null);
			List<Op> shot = shot();
			assertEquals(0xFFF5DC, top(shot, 15, 160).color);
			assertEquals(BOX, top(shot, 128, 199).color); // its OK
			tap(283, 457); // the dialog keeps the tap from the screen
			assertNull(game.menu);
			tap(160, 207);
			assertNull(Game.dialogText);
			assertNotNull(game.menu); // action 1 went to the screen
			game.menu = null;
			Game.showOkDialog("Saved");
			tap(160, 207);
			assertNull(Game.dialogText);
			assertNull(game.menu);

			int[] got = {0};
			Listener record = (action, param) -> got[0] = action;
			Game.showConfirmDialog("Sure?", new Command("Yes", record, 7, null), new Command("No", record, 8, null));
			tap(235, 207);
			assertEquals(8, got[0]);
			tap(85, 207);
			assertEquals(7, got[0]);
			assertEquals("Sure?", Game.dialogText); // its commands' listeners close it
			Game.showMessage("Wait");
			tap(160, 207);
			assertEquals("Wait", Game.dialogText);
			Game.closeDialog();

			ActionTimer.arm(record, 1, 60000);
			frames(2);
			assertNull(game.menu);
			ActionTimer.arm(record, 0, 0); // replaces the pending event; 0 only disarms
			frames(2);
			assertFalse(ActionTimer.armed);
			assertNull(game.menu);
			ActionTimer.arm(record, 1, 0);
			frames(2); // due once its millisecond has passed
			assertEquals(1, got[0]); // the event went to the listener that armed it
			assertNull(game.menu);
		}
	}

	@Test
	public void theInGameScreenDrawsTheWorldAndATapOnTheTreesBubbleOrTheTreeHarvestsIt() throws Exception {
		try (Harness.Server server = startWorld()) {
			MagicTree tree = GameState.getInstance().magicTree;
			moveTo300(server);
			List<Op> shot = frames(2);
			assertEquals(SKY, top(shot, 5, 100).color);
			assertEquals(0x8B5A2B, top(shot, 5, 260).color); // ground
			assertEquals(0x3C8C3C, top(shot, 60, 180).color); // platform
			assertEquals(new Rect(154, 216, 166, 240), find(shot, 0x3060FF)); // the player
			assertEquals(0x30A030, top(shot, 100, 230).color); // Goku
			assertEquals(new Rect(270, 220, 290, 240), find(shot, Renderer.get(11)));
			assertEquals(new Rect(268, 210, 292, 213), find(shot, 0xFF0000)); // its full hp
			assertEquals(new Rect(0, 228, 26, 240), find(shot, Renderer.get(12)));
			assertEquals(new Rect(204, 192, 236, 240), find(shot, Renderer.get(10))); // the tree
			assertEquals(new Rect(210, 200, 228, 214), find(shot, MagicTree.hatTexture)); // its two beans
			assertEquals(0xFFFFFF, top(shot, 220, 171).color); // its bubble

			touch(MotionEvent.ACTION_DOWN, 220, 150);
			frames(1);
			touch(MotionEvent.ACTION_UP, 220, 150);
			List<Integer> hits = new ArrayList<Integer>();
			Harness.pump(() -> hits.add(tree.hits) && !tree.retreating && tree.hits == 0, 10000);
			assertEquals(Arrays.asList(1, 0), hits.subList(hits.size() - 2, hits.size())); // a bean a tick
			assertEquals("requestAction action=1", server.awaitLine("requestAction"));
			assertEquals(2, GameObject.objects.size()); // a spark where each bean was
			shot = shot();
			assertNull(find(shot, MagicTree.hatTexture));
			assertNotNull(find(shot, Renderer.get(13)));
			assertNull(find(frames(4), Renderer.get(13)));
			assertTrue(GameObject.objects.isEmpty());

			tap(220, 216);
			assertEquals("requestAction action=1", server.awaitLine("requestAction"));
			assertSame(tree, Actor.getPlayer().npcFocus);
			assertEquals(new Rect(216, 185, 225, 191), find(frames(1), Assets.focusArrow));
			assertEquals("0/5", tree.bubble.lines[0]);
		}
	}

	@Test
	public void whatTheServerStartsIsDrawnOverTheMapUntilItEnds() throws Exception {
		try (Harness.Server server = startWorld()) {
			GameState game = GameState.getInstance();
			moveTo300(server);
			server.type("/mobhp 1001 50");
			server.type("/countdown Bring me the ball");
			server.type("/timer 0 11 2 Shield");
			server.type("/timer 1 12 1 Boost");
			server.type("/timer 1 12 -1 Event");
			server.type("/captcha k7 Type k7");
			Harness.pump(() -> game.captcha != null, 10000); // the last one sent
			assertEquals(3, GameState.stateCountdowns.size() + Actor.countdowns.size());
			List<Op> shot = frames(1);
			assertEquals(new Rect(268, 210, 280, 213), find(shot, 0xFF0000)); // half the hp
			Rect hit = find(shot, "-50 CENTER ff3030"); // over the mob, below its point
			assertEquals(280, hit.left);
			assertTrue(hit.top >= GameState.effectY[0] && hit.top < GameState.effectY[0] + 13);
			assertSame(Renderer.get(11).bitmap, top(shot, 305, 52).image); // the player's timer
			assertEquals(0xFFFFFF, top(shot, 197, 47).color); // the countdown box
			game.countdownBox.lines[0] = "Bring me the ball, the four star one, before the sun sets over the western sea and the road home closes for the night";
			Set<String> seen = new HashSet<String>();
			for (int i = 0; i < 40; i++) {
				for (Op op : shot()) {
					if (op.text != null && op.text.endsWith(" LEFT 0") && op.at.left == 200) {
						assertEquals(53, op.at.top); // one line at a time, above the countdown label at 74
						seen.add(op.text);
					}
				}
			}
			assertEquals(2, seen.size()); // it scrolls to the rest
			assertEquals(hit.top - 5, find(frames(5), "-50 CENTER ff3030").top); // rising
			shot = frames(25);
			assertNull(find(shot, "-50 CENTER ff3030"));
			int bob = Game.frameCount % 10 > 5 ? 1 : 0;
			assertEquals(new Rect(120, 183 + bob, 160, 223 + bob), find(shot, Captcha.image)); // behind the player
			assertEquals(new Rect(132, 152, 148, 168), find(shot, GameState.captchaImage)); // the image it holds

			server.type("/captcha");
			Harness.pump(() -> game.captcha == null, 10000);
			assertNull(find(frames(1), Captcha.image));
			Harness.pump(() -> Actor.countdowns.isEmpty() && GameState.stateCountdowns.size() == 1, 10000);
			assertEquals(0xFFFFFF, top(frames(1), 305, 52).color); // the box under it
			assertNotNull(game.countdownBox);
			Harness.pump(() -> game.countdownBox == null, 20000); // 15 s at least
			assertEquals(SKY, top(frames(1), 197, 47).color);
			assertEquals(1, GameState.stateCountdowns.size()); // the untimed one stays
		}
	}

	@Test
	public void theStickMovesThePlayerAndATapOnAMobSendsTheSkillSpriteFlying() throws Exception {
		ScaledCanvas.scale = 2; // as a screen twice the size left it
		try (Harness.Server server = startWorld()) {
			assertEquals(1, Harness.scaleAtStart); // from the display, before the images load
			Actor player = Actor.getPlayer();
			touch(MotionEvent.ACTION_DOWN, 45, 380);
			frames(1);
			touch(MotionEvent.ACTION_MOVE, 53, 380);
			assertEquals(new Rect(41, 368, 65, 392), find(frames(2), GameState.stickKnob)); // inside its square: under the finger
			touch(MotionEvent.ACTION_MOVE, 95, 380);
			assertEquals(new Rect(61, 368, 85, 392), find(frames(3), GameState.stickKnob)); // the knob at the rim, toward the finger
			touch(MotionEvent.ACTION_UP, 95, 380);
			assertEquals(new Rect(33, 368, 57, 392), find(frames(1), GameState.stickKnob)); // back in the middle
			int x = player.x;
			assertTrue(x > 120);
			Harness.pump(() -> server.lines.contains("move x=" + x + " y=240"), 10000);

			moveTo300(server);
			game.Mob mob = (game.Mob) GameState.mobsInMap.elementAt(0);
			tap(280, 228);
			SpriteAnimator sprite = player.targetPointer;
			int sx = sprite.currentX - GameState.cameraX;
			assertEquals(new Rect(sx - 4, sprite.currentY - 4, sx + 4, sprite.currentY + 4), find(shot(), Renderer.get(1)));
			tap(280, 228);
			assertTrue(player.hasQueuedAction); // waits for the sprite in flight
			String attack = "attack mobCount=1 mobIds=1001 charCount=0 charIds= y=240";
			assertEquals(attack, server.awaitLine("attack"));
			assertEquals(attack, server.awaitLine("attack"));
			Harness.pump(() -> player.targetPointer == null && mob.hp == 80, 10000);
			assertFalse(player.hasQueuedAction);
			assertNull(find(shot(), Renderer.get(1)));

			touch(MotionEvent.ACTION_DOWN, 45, 360);
			frames(1);
			for (int i = 0; i < 3; i++) {
				touch(MotionEvent.ACTION_MOVE, 65, 385); // held still, down and to the right
			}
			frames(1);
			assertTrue(Game.directionHeld[6] && Game.directionHeld[8]);
			touch(MotionEvent.ACTION_UP, 65, 385);
		}
	}

	@Test
	public void theTravelScreenBoostsOnConfirmAndCompletesOnceThenTheGameReturns() throws Exception {
		try (Harness.Server server = startWorld()) {
			GameState game = GameState.getInstance();
			tap(283, 457); // a menu open in the game closes when the screen goes
			server.type("/travel 0 60 1");
			Harness.pump(() -> Game.screen == ScrollScreen.instance, 10000);
			ScrollScreen travel = ScrollScreen.instance;
			assertNull(game.menu);
			assertNotNull(find(frames(1), ScrollScreen.shipTexture));
			assertEquals(BaseResources.speedUp, travel.softCommand.caption);
			tap(283, 457);
			assertEquals(BaseResources.confirmGoToFuture, Game.dialogText);
			tap(235, 207); // no
			assertNull(Game.dialogText);
			assertNotNull(travel.softCommand);
			tap(283, 457);
			tap(85, 207); // yes
			assertNull(Game.dialogText);
			assertNull(travel.softCommand);
			Harness.pump(() -> Game.screen == game, 60000); // 75 s unboosted
			assertEquals("complete", server.awaitLine("complete"));
			assertTrue(travel.speed > 25);
			assertEquals(BaseResources.menu, game.softCommand.caption);

			server.type("/travel 0 1 0"); // no charges: no prompt, and 2 s end it
			Harness.pump(() -> Game.screen == travel, 10000);
			assertNull(travel.softCommand);
			Harness.pump(() -> Game.screen == game, 10000);
			assertEquals("complete", server.awaitLine("complete"));

			ScrollScreen late = new ScrollScreen(); // past its end for two frames before the world is back
			late.totalSeconds = 1;
			late.elapsedSeconds = 2;
			late.onShow();
			late.update();
			late.update();
			assertEquals("complete", server.awaitLine("complete"));
			frames(3);
			assertFalse(server.lines.contains("complete"));
		}
	}

	@Test
	public void theSoftCommandOpensTheMenuWhereATapRunsAnEntryAndATapBesideClosesIt() throws Exception {
		try (Harness.Server server = startWorld()) {
			GameState game = GameState.getInstance();
			tap(283, 457);
			List<Op> shot = shot();
			assertEquals(0xFFE080, top(shot, 103, 214).color); // the first, selected
			assertEquals(BOX, top(shot, 103, 238).color);
			tap(10, 10);
			assertNull(game.menu);
			tap(283, 457);
			int[] got = {0};
			((Command) game.menu.elementAt(1)).listener = (action, param) -> got[0] = action;
			tap(160, 246);
			assertNull(game.menu);
			assertEquals(101, got[0]);
			tap(283, 457);
			touch(MotionEvent.ACTION_DOWN, 160, 265);
			frames(1);
			touch(MotionEvent.ACTION_MOVE, 160, 240);
			frames(3);
			assertEquals(240, Actor.getPlayer().y); // a drag on the menu moves no one
		}
	}

	private static ScrollState touchList(ScrollController list, boolean down, int y) {
		Game.touchDown = down;
		Game.touchReleased = !down;
		Game.touchX = 50;
		Game.touchY = y;
		ScrollState state = list.poll();
		list.animate();
		return state;
	}

	@Test
	public void aListFlingsSlowingDownEasesBackIntoBoundsAndSelectsOnHold() {
		ScrollController list = new ScrollController();
		list.configure(20, 24, 0, 0, 100, 96, true, 1);
		assertEquals(480 - 96, list.maxScrollY);
		for (int y = 80; y >= 35; y -= 15) {
			touchList(list, true, y); // a quick drag up
		}
		assertFalse(touchList(list, false, 35).clicked);
		for (int i = 0; i < 30; i++) {
			list.animate();
		}
		assertEquals(45 + 81, list.scrollTarget); // 10, 9, 8 ... px a frame, then it stops
		assertEquals(126, list.snapPos);

		for (int y = 80; y >= 35; y -= 15) {
			touchList(list, true, y);
		}
		touchList(list, false, 35);
		touchList(list, true, 50); // a press that stops a fling is no tap
		assertFalse(touchList(list, false, 50).clicked);
		int stopped = list.scrollTarget;
		list.animate();
		assertEquals(stopped, list.scrollTarget);

		list = new ScrollController();
		list.configure(20, 24, 0, 0, 100, 96, true, 1);
		for (int y = 10; y <= 70; y += 30) {
			touchList(list, true, y); // past the top: the list follows at half speed
		}
		assertEquals(-45, list.snapPos);
		touchList(list, false, 70);
		assertEquals(-34, list.snapPos); // eases back
		for (int i = 0; i < 40; i++) {
			list.animate();
		}
		assertEquals(0, list.snapPos);
		assertEquals(0, list.scrollTarget);

		ScrollState state = null;
		for (int i = 0; i < 8; i++) {
			state = touchList(list, true, 50);
		}
		assertEquals(2, state.index); // held still: the item under the finger
		assertFalse(state.clicked);
		state = touchList(list, false, 50);
		assertTrue(state.clicked);
		assertEquals(2, state.index);
	}

	@Test
	public void theStartLoadsTheSoundsAndPlaysTheMusicUntilTheAppStops() throws Exception {
		try (Harness.Server server = startWorld()) {
			ShadowMediaPlayer music = shadowOf(SoundManager.musicPlayers[0]);
			assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
			assertTrue(SoundManager.musicPlayers[0].isLooping());
			assertEquals(0.5f, music.getLeftVolume(), 0);
			SoundManager.setMusicVolume(0, 0, 10);
			assertEquals(1f, music.getLeftVolume(), 0); // the top level is full volume
			assertNotEquals(-1, SoundManager.soundIds[0]);
			Sound.getInstance().play();
			List<?> played = ReflectionHelpers.getField(shadowOf(SoundManager.soundPools[0]), "playedSounds");
			assertEquals(1, played.size());
			Harness.app.pause();
			assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState()); // in the background
			Harness.app.resume();
			assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
			Harness.stopApp();
			assertEquals(ShadowMediaPlayer.State.END, music.getState()); // released
			SoundManager.playMusic(0, 0.5f, true); // nothing loaded to play
		}
	}
}
