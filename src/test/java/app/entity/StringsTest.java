/*
 * Checks that TextResources and LocalizedStrings set every string the game reads, and that the two
 * languages differ except for the three shared strings. Values are read by reflection from
 * BaseResources's public static fields. After each test, menuIndex 2 and the Vietnamese strings
 * are put back so later tests see the defaults.
 */
package app.entity;

import app.canvas.GameUtils;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

public class StringsTest {

	/** The strings that the game's code reads; "menu", "ok" and "chat" read the same in both languages. */
	private static final String[] READ = {"serverOffline", "connecting", "connectionLost", "upgrading", "canHarvest",
			"gold", "gem", "locked", "unlocked", "notUpgraded", "cannotUpgrade", "pleaseWait", "confirmGoToFuture", "yes",
			"no", "speedUp", "pressYToAgree", "pressHashToAgree", "menu", "ok", "topUpGems", "zone", "chat"};

	private static String[] read() throws Exception {
		String[] values = new String[READ.length];
		for (int i = 0; i < READ.length; i++) {
			// getField with a null target reads the public static field named in READ; a missing
			// name throws and fails the test.
			values[i] = (String) BaseResources.class.getField(READ[i]).get(null);
			assertNotNull(READ[i], values[i]);
		}
		return values;
	}

	@After
	public void vietnamese() {
		GameUtils.menuIndex = 2;
		TextResources.initStrings();
	}

	@Test
	public void eachStringTheGameReadsIsSetInBothLanguages() throws Exception {
		TextResources.initStrings();
		String[] vietnamese = read();
		LocalizedStrings.loadStrings();
		String[] english = read();
		for (int i = 0; i < READ.length; i++) {
			if (READ[i].equals("menu") || READ[i].equals("ok") || READ[i].equals("chat")) {
				assertEquals(vietnamese[i], english[i]);
			} else {
				// The key is the failure message, naming the string that reads the same in both
				// languages.
				assertNotEquals(READ[i], vietnamese[i], english[i]);
			}
		}
		assertEquals("Connecting", BaseResources.connecting);
	}

	@Test
	public void menuIndex7NamesTheDragonsInBothLanguages() {
		// With menuIndex 7 both loaders give dragon names in place of planet and master names;
		// switching back to menuIndex 2 restores the default names checked at the end.
		GameUtils.menuIndex = 7;
		TextResources.initStrings();
		assertArrayEquals(new String[]{"Rồng đất", "Rồng xanh", "Rồng đỏ"}, BaseResources.planetNames);
		assertArrayEquals(new String[]{"Hango", "Linkhi", "Chayam"}, BaseResources.masterNames[0]);
		assertArrayEquals(new String[]{"Tageve", "Ditra", "Rotkaka"}, BaseResources.masterNames[2]);
		LocalizedStrings.loadStrings();
		assertArrayEquals(new String[]{"Earth dragon", "Green dragon", "Red dragon"}, BaseResources.raceNames);
		assertArrayEquals(new String[]{"Hango", "Linkhi", "Chayam"}, BaseResources.mentorNames[0]);
		assertArrayEquals(new String[]{"Tageve", "Ditra", "Rotkaka"}, BaseResources.mentorNames[2]);
		GameUtils.menuIndex = 2;
		LocalizedStrings.loadStrings();
		TextResources.initStrings();
		assertEquals("Trái đất", BaseResources.planetNames[0]);
		assertEquals("Earth", BaseResources.raceNames[0]);
		assertEquals("Gohan", BaseResources.masterNames[0][0]);
		assertEquals("Gohan", BaseResources.mentorNames[0][0]);
	}
}
