/*
 * Tests TextUtil's number, clock, date and duration formats, its split and replace, its reading of
 * length-prefixed bytes from a Packet and its conversion of an image to bytes. It also checks that
 * ObjectList ignores out-of-range indexes and that Mover halves its way to a target. The tests run
 * under Robolectric.
 */
package app.util;

import app.canvas.ObjectList;
import app.entity.Mover;

import engine.graphics.core.Image;

import net.Packet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.NinjaUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.TimeZone;
import java.util.Vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

	/**
	 * Builds a packet whose body is a big-endian int length followed by the given bytes, which
	 * need not match that length.
	 */
	private static Packet packet(int length, int... bytes) throws Exception {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		out.writeInt(length);
		for (int b : bytes) {
			out.writeByte(b);
		}
		return new Packet((byte) 0, data.toByteArray());
	}

	@Test
	public void numbersClocksDatesAndDurationsAreFormatted() {
		// Thousands are grouped with dots, and a minus sign stays in front of the groups.
		assertEquals("1.234.567", TextUtil.formatThousands("1234567"));
		assertEquals("-123.456", TextUtil.formatThousands("-123456"));
		assertEquals("999", TextUtil.formatThousands("999"));
		assertEquals("", TextUtil.formatThousands(""));
		assertEquals("1.000.005", TextUtil.formatMillis(1000005));
		assertEquals("12.034", TextUtil.formatMillis(12034));
		assertEquals("999", TextUtil.formatMillis(999));
		TimeZone zone = TimeZone.getDefault();
		try {
			// formatClock reads the default zone, so the zone is pinned to UTC and restored. Under
			// UTC, 1h30m reads as 8h30m, so a 7 h shift is applied on top.
			TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
			assertEquals("8h30m", TextUtil.formatClock((3600 + 1800) * 1000L));
		} finally {
			TimeZone.setDefault(zone);
		}
		assertEquals("1/1/1970 7h", TextUtil.formatUnixDate(0));
		// 17 h after the epoch plus the same 7 h shift lands at midnight on the second day.
		assertEquals("2/1/1970 0h", TextUtil.formatUnixDate(17 * 3600));
		// Under an hour gives mm:ss. 3661 s gives 1h1' and 25 h 5 s gives 1d1h, with the leftover
		// seconds dropped.
		assertEquals("00:59", TextUtil.formatDuration(59));
		assertEquals("02:05", TextUtil.formatDuration(125));
		assertEquals("1h1'", TextUtil.formatDuration(3661));
		assertEquals("1d1h", TextUtil.formatDuration(25 * 3600 + 5));
		assertEquals("1ph", TextUtil.formatShortDuration(30));
		assertEquals("2ph", NinjaUtil.getTimeAgo(125));
		assertEquals("2h5'", NinjaUtil.getTimeAgo(2 * 3600 + 300));
		assertEquals("2d3h", NinjaUtil.getTimeAgo(51 * 3600 + 60));
	}

	@Test
	public void textIsSplitAndReplacedAtEverySeparator() {
		// Empty pieces between separators and after the last one are kept, and a string with no
		// separator comes back whole.
		assertArrayEquals(new String[]{"a", "", "b", ""}, TextUtil.split("a,,b,", ","));
		assertArrayEquals(new String[]{"abc"}, TextUtil.split("abc", "::"));
		assertEquals("5/5 HP", TextUtil.replaceAll("#/# HP", "#", "5"));
		assertEquals("x", TextUtil.replaceAll("x", "#", "5"));
	}

	@Test
	public void bytesAreReadByTheirLengthAndImagesWrittenAsPixels() throws Exception {
		assertArrayEquals(new byte[]{1, 2, 3}, TextUtil.readBytes(packet(3, 1, 2, 3)));
		assertArrayEquals(new byte[0], TextUtil.readBytes(packet(0)));
		// A length beyond the remaining bytes, a negative length, or a body too short to hold the
		// length int all give null; a length of 0 gives an empty array.
		assertNull(TextUtil.readBytes(packet(4, 1, 2, 3)));
		assertNull(TextUtil.readBytes(packet(-1, 1)));
		assertNull(TextUtil.readBytes(new Packet((byte) 0, new byte[]{0, 0})));

		Image image = Image.createRGBImage(new int[]{0xFF112233, 0xFF445566}, 2, 1, true);
		// Each pixel becomes 4 bytes in ARGB order, and alpha 0xFF shows as the signed byte -1.
		assertArrayEquals(new byte[]{-1, 0x11, 0x22, 0x33, -1, 0x44, 0x55, 0x66}, TextUtil.imageToBytes(image));
	}

	@Test
	public void anObjectListIgnoresIndexesOutsideIt() {
		Vector<Object> shared = new Vector<Object>();
		// The list writes through to the shared Vector, which is what the toString checks read.
		ObjectList list = new ObjectList(shared);
		list.add("a");
		// Inserting at an index equal to the size appends; index 0 puts c first.
		list.insert("b", 1);
		list.insert("c", 0);
		assertEquals("[c, a, b]", shared.toString());
		assertNull(list.get(-1));
		assertNull(list.get(3));
		// set and removeAt ignore -1 and an index equal to the size, leaving the Vector unchanged.
		list.set("x", 3);
		list.removeAt(-1);
		list.removeAt(3);
		assertEquals("[c, a, b]", shared.toString());
		list.set("x", 1);
		list.removeAt(0);
		list.remove("b");
		assertEquals("x", list.first());
		assertEquals(0, list.indexOf("x"));
		// A list over a null Vector reports size 0.
		assertEquals(0, new ObjectList(null).size());
	}

	@Test
	public void aMoverHalvesTheGapThenSnapsToItsTarget() {
		Mover mover = new Mover(0, 40);
		mover.setTarget(100, 40);
		// Each step moves half of the remaining gap, rounded down: 0, 50, 75, 87, 93, 96, 98, then
		// the last 2 px snap to 100. step returns the listed codes, ending in 0 on arrival and -1
		// once there.
		int[] xs = {50, 75, 87, 93, 96, 98, 100};
		int[] results = {1, 1, 2, 2, 2, 2, 0};
		for (int i = 0; i < xs.length; i++) {
			assertEquals(results[i], mover.step());
			assertEquals(xs[i], mover.x);
			assertEquals(40, mover.y);
		}
		assertEquals(-1, mover.step());
		mover.setTarget(100, 0);
		mover.step();
		assertEquals(100, mover.x);
		// y covers half of its 40 px gap in one step, landing on 20.
		assertEquals(20, mover.y);
	}
}
