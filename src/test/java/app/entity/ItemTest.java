/*
 * Tests Item's kind checks by category, its slot counts by level, its upgrade labels, copying and
 * damage text, the animated dot trails drawn around an item cell, and SkillRank's option labels.
 * Recorder captures each fillRect with the colour set before it, so drawing is checked without a
 * screen. The tests change ScaledCanvas.scale and Game.tick, and both are put back after each
 * test.
 */
package app.entity;

import android.graphics.Canvas;

import app.canvas.ScaledCanvas;

import engine.graphics.core.Graphics;

import game.GameState;

import game2.Game;

import lib.NamedList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {

	/** Keeps each fillRect as {x, y, w, h, colour}. */
	static class Recorder extends Graphics {
		/**
		 * Colour from the last setColor, stamped onto each rect recorded after it.
		 */
		int color;
		final List<int[]> fills = new ArrayList<int[]>();

		Recorder() {
			super(new Canvas());
		}

		@Override
		public void setColor(int rgb) {
			color = rgb;
		}

		@Override
		public void fillRect(int x, int y, int w, int h) {
			fills.add(new int[]{x, y, w, h, color});
		}
	}

	/**
	 * Final instance fields take these values when the test instance is built, before the test
	 * body changes them, so restore can put them back.
	 */
	private final int scale = ScaledCanvas.scale;
	private final int tick = Game.tick;

	@After
	public void restore() {
		ScaledCanvas.scale = scale;
		Game.tick = tick;
	}

	private static Item item(int type, int level, int category) {
		Item item = new Item();
		item.itemType = new ItemTemplate();
		item.itemType.type = (byte) type;
		item.itemType.level = level;
		item.category = category;
		return item;
	}

	private static SkillRank rank(int type, String description, int level) {
		SkillRank rank = new SkillRank();
		rank.template = new SkillTemplate();
		rank.template.type = (byte) type;
		rank.template.description = description;
		rank.level = level;
		return rank;
	}

	@Test
	public void kindsSlotsAndLabelsFollowTypeCategoryAndLevel() {
		// Called first so the BaseResources labels compared below are set.
		TextResources.initStrings();
		assertTrue(item(0, 1, 0).isArmor() && item(5, 1, 0).isArmor() && item(32, 1, 0).isArmor());
		assertFalse(item(6, 1, 0).isArmor());
		for (int c = 0; c <= 33; c++) {
			Item it = item(0, 1, c);
			assertEquals(c == 3 || c == 4 || c == 5, it.isPotion());
			boolean magic = c == 2 || c == 6 || c == 8 || (c >= 16 && c <= 29);
			assertEquals(magic, it.isMagic());
			assertEquals(c == 7 || c == 9, it.isHeavy());
			assertEquals(magic || c == 14 || c == 15 || c == 32, it.isSpecial());
		}
		// Pairs of {level, expected slots} at the edges of each band, e.g. level 19 gives 4 and
		// level 20 gives 8; level 0 falls with 60 at 16.
		int[][] slots = {{1, 4}, {19, 4}, {20, 8}, {39, 8}, {40, 12}, {49, 12}, {50, 14}, {59, 14}, {60, 16}, {0, 16}};
		for (int[] s : slots) {
			assertEquals(s[1], item(0, s[0], 0).getSlotCount());
		}
		// Type 9 at level 10 can be upgraded. A tier of 4 makes it fit its tier, so it shows no
		// label, while the same item with its tier unset shows notUpgraded. A lower level or
		// another type shows cannotUpgrade.
		Item upgraded = item(9, 10, 0);
		upgraded.tier = 4;
		assertTrue(upgraded.fitsTier());
		assertNull(upgraded.getLabel());
		assertEquals(BaseResources.notUpgraded, item(9, 10, 0).getLabel());
		assertEquals(BaseResources.cannotUpgrade, item(9, 9, 0).getLabel());
		assertEquals(BaseResources.cannotUpgrade, item(10, 10, 0).getLabel());
		// A flipped item shows the locked symbol and an unflipped one the unlocked symbol.
		upgraded.flipped = true;
		assertEquals(BaseResources.locked, upgraded.getSymbol());
		assertEquals(BaseResources.unlocked, item(0, 1, 0).getSymbol());
	}

	@Test
	public void aCopyHasItsOwnOptionsAndTheSameDamageText() {
		TextResources.initStrings();
		Item item = item(1, 20, 3);
		item.options = new NamedList("options");
		item.options.addElement(rank(2, "x", 7));
		item.power = 10;
		item.defense = 20;
		item.minDamage = 5;
		item.maxDamage = 8;
		item.count = 3;
		item.flipped = true;
		// Slot 0 is null, so containsItem has to pass over empty slots; it finds 42 by the
		// template id in slot 1.
		item.slots = new SkillRank[]{null, rank(0, "", 1)};
		item.slots[1].template.id = 42;
		assertTrue(item.containsItem(42));
		assertFalse(item.containsItem(43));

		// The copy shares the item template but gets new option ranks, which still share their
		// option template and keep their level.
		Item copy = item.copy();
		assertSame(item.itemType, copy.itemType);
		assertNotSame(item.options.elementAt(0), copy.options.elementAt(0));
		SkillRank option = (SkillRank) copy.options.elementAt(0);
		assertSame(((SkillRank) item.options.elementAt(0)).template, option.template);
		assertEquals(7, option.level);
		assertEquals(3, copy.count);
		assertTrue(copy.flipped && copy.isPotion());

		// Damage text joins min plus gold and max plus gem with a slash. A side that is zero is
		// left out, and both at zero give null.
		assertEquals("5" + BaseResources.gold + "/8" + BaseResources.gem, copy.getDamageText());
		copy.maxDamage = 0;
		assertEquals("5" + BaseResources.gold, copy.getDamageText());
		copy.minDamage = 0;
		assertNull(copy.getDamageText());
		copy.maxDamage = 8;
		assertEquals("8" + BaseResources.gem, copy.getDamageText());
	}

	@Test
	public void dotTrailsRunAroundTheSquareInTheColoursOfTheirBand() {
		ScaledCanvas.scale = 1;
		Item item = new Item();
		// Side of the square the dots run around: one cell less 2 px.
		int side = GameState.cellSize - 2;
		// trails drawn for an upgrade level: {level, trails, band colour of the head dot}
		int[][] cases = {{0, 4, 0x48FF}, {1, 1, 0x48FF}, {3, 3, 0x48FF}, {4, 2, 0xB300}, {7, 4, 0xB300},
				{8, 2, 0xFF7F00}, {12, 2, 0xCE00FF}, {13, 3, 0xCE00FF}, {15, 3, 0xFF0019}, {16, 4, 0xFF0019}};
		for (int[] c : cases) {
			Recorder g = new Recorder();
			// The tick is ten laps of 4×side plus 5, so only the 5 px offset decides where the
			// head is; scale 1 keeps the recorded coordinates unscaled.
			Game.tick = 40 * side + 5;
			item.drawDots(100, 100, c[0], new ScaledCanvas(g));
			// Each trail is drawn as 6 rects, so the expected count is the level's number of
			// trails times 6.
			assertEquals("level " + c[0], c[1] * 6, g.fills.size());
			// The first rect is the head of the first trail and takes the colour of the level's
			// band, e.g. 0x48FF for levels 0 to 3 and 0xB300 for 4 to 7.
			assertEquals(c[2], g.fills.get(0)[4]);
			for (int[] f : g.fills) {
				// Every rect stays inside the square centred on (100, 100), with 1 px of slack on
				// the low side.
				assertTrue(f[0] >= 100 - side / 2 - 1 && f[0] <= 100 + side / 2 && f[1] >= 100 - side / 2 - 1 && f[1] <= 100 + side / 2);
			}
		}
		Recorder g = new Recorder();
		// At level 4 the seventh rect, the first of the second trail, has the colour of levels 0
		// to 3, not level 4's own band colour.
		item.drawDots(100, 100, 4, new ScaledCanvas(g));
		assertEquals(0x48FF, g.fills.get(6)[4]);
		// the 2 px head goes along the top, down the right, back along the bottom and up the left
		int[][] heads = {{5, 5 - 1, -1}, {side + 5, side - 1, 5 - 1}, {2 * side + 5, side - 5 - 1, side - 1}, {3 * side + 5, -1, side - 5 - 1}};
		for (int[] h : heads) {
			g = new Recorder();
			Game.tick = 40 * side + h[0];
			item.drawDots(100, 100, 1, new ScaledCanvas(g));
			assertEquals(100 - side / 2 + h[1], g.fills.get(0)[0]);
			assertEquals(100 - side / 2 + h[2], g.fills.get(0)[1]);
			assertEquals(2, g.fills.get(0)[2]);
		}
	}

	@Test
	public void optionLabelsFillInTheLevelAndTheBandOfTheirType() {
		// levelLabel puts the level in place of #, effectLabel keeps only the text after "+#", and
		// unitLabel drops the $ marker.
		assertEquals("+12 HP", rank(30, "+# HP", 12).levelLabel());
		assertEquals(" HP", rank(30, "+# HP", 12).effectLabel());
		assertEquals("5 gold", rank(30, "5 $gold", 12).unitLabel());
		// Pairs of {option type, band width}: levelRangeLabel appends the range from 101 minus the
		// width up to 100, e.g. type 6 gives (91-100). Type 27 is in no band and gets no range.
		int[][] bands = {{0, 50}, {26, 50}, {6, 10}, {19, 10}, {2, 5}, {20, 5}, {16, 3}};
		for (int[] b : bands) {
			assertEquals("type " + b[0], "+100 HP (" + (101 - b[1]) + "-100)", rank(b[0], "+# HP", 100).levelRangeLabel());
		}
		assertEquals("+100 HP", rank(27, "+# HP", 100).levelRangeLabel());
	}
}
