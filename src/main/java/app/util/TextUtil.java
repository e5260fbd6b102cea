/*
 * Collects static helpers: string substitution and splitting, formatting of numbers, clock times,
 * dates and durations, reading length-prefixed bytes from packets and streams, packing image
 * pixels into bytes, and thin wrappers for flushing, opening a screen and sleeping. The methods
 * share no state and do not call one another; SkillRank builds its labels on replaceAll.
 */
package app.util;

import game.Log;

import game2.Game;

import app.entity.BaseResources;

import engine.graphics.core.Image;

import lib.NamedList;

import net.Packet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class TextUtil {

	public static int randomInt(final int bound) {
		// A new Random is made on each call; bound must be positive or nextInt throws.
		return new Random().nextInt(bound);
	}

	public static String formatClock(final long n) {
		final Calendar calendar = Calendar.getInstance();
		// shift by seven hours (GMT+7)
		calendar.setTime(new Date(25200000L + n));
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Minutes are not zero-padded, so five past nine reads "9h5m".
		return hour + "h" + calendar.get(Calendar.MINUTE) + "m";
	}

	// Groups the digits of a number string in threes, separated by dots
	public static String formatThousands(String s) {
		String s2 = "";
		String substring = "";
		// Empty input returns empty; a leading minus is kept aside and put back in front.
		if (s.equals("")) {
			return substring;
		}
		if (s.charAt(0) == '-') {
			s2 = "-";
			s = s.substring(1);
		}
		for (int i = s.length() - 1; i >= 0; --i) {
			// A dot goes before each digit whose distance from the end is a nonzero multiple of
			// three, so "1234567" gives "1.234.567".
			if ((s.length() - 1 - i) % 3 == 0 && s.length() - 1 - i > 0) {
				substring = s.charAt(i) + "." + substring;
			} else {
				substring = s.charAt(i) + substring;
			}
		}
		return s2 + substring;
	}

	public static String replaceAll(String substring, final String str, final String s) {
		final StringBuffer sb = new StringBuffer();
		while (true) {
			// The search string must be non-empty; an empty one matches at index 0 on every pass
			// and the loop never ends.
			final int index = substring.indexOf(str);
			if (index == -1) {
				break;
			}
			sb.append(substring.substring(0, index) + s);
			substring = substring.substring(index + str.length());
		}
		return sb.append(substring).toString();
	}

	public static void flush() {
		Game.flush();
	}

	public static byte[] readBytes(final Packet packet) {
		byte[] b = null;
		try {
			final int length = packet.getInput().readInt();
			Log.debug("lent = " + length);
			// The length is checked before allocation; a negative length or one beyond the bytes
			// available throws, and any failure returns null.
			if (length < 0 || length > packet.getInput().available()) {
				throw new IOException("invalid length " + length);
			}
			b = new byte[length];
			packet.getInput().read(b);
		} catch (Exception ex) {
			ex.printStackTrace();
			b = null;
		}
		return b;
	}

	public static byte[] imageToBytes(final Image src) {
		// If reading pixels fails, the array stays all zeros and is still packed.
		final int[] pixels = new int[src.getWidth() * src.getHeight()];
		try {
			src.getRGB(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		} catch (Exception ex) {
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);
		byte[] array = null;
		try {
			// Each pixel is written as a four-byte big-endian int, so the result holds 4 × width ×
			// height bytes.
			for (int i = 0; i < pixels.length; ++i) {
				out.writeInt(pixels[i]);
			}
			array = bytes.toByteArray();
			bytes.close();
			out.close();
		} catch (Exception ex2) {
		}
		return array;
	}

	public static byte[] readLengthPrefixed(final DataInputStream dataInputStream) {
		byte[] b = null;
		try {
			// Any exception, including a negative length, is printed and null is returned.
			final int length = dataInputStream.readInt();
			b = new byte[length];
			dataInputStream.read(b);
		} catch (Exception ex) {
			ex.printStackTrace();
			b = null;
		}
		return b;
	}

	public static String[] split(String s, final String str) {
		final NamedList list = new NamedList("nodes");
		// "a,,b" split on "," gives "a", "" and "b"; input with no separator gives one element
		// holding the whole string.
		int index = s.indexOf(str);
		while (index >= 0) {
			list.addElement(s.substring(0, index));
			s = s.substring(index + str.length());
			index = s.indexOf(str);
		}
		list.addElement(s);
		final String[] array = new String[list.size()];
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); ++i) {
				array[i] = (String) list.elementAt(i);
			}
			return array;
		}
		return array;
	}

	public static String formatUnixDate(final int n) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
		// Seconds become milliseconds in long arithmetic, so the multiply cannot overflow int.
		calendar.setTime(new Date(n * 1000L));
		final int hour = calendar.get(Calendar.HOUR_OF_DAY);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);
		final int month = calendar.get(Calendar.MONTH);
		final int year = calendar.get(Calendar.YEAR);
		// Calendar months start at zero, hence the +1.
		return day + "/" + (month + 1) + "/" + year + " " + hour + "h";
	}

	// Formats a number with dots between groups of three digits
	public static String formatMillis(final long n) {
		final long n2 = n / 1000L;
		String s = "";
		long n3 = n;
		// The loop runs at most n/1000 + 1 times; 1234005 gives "1.234.005", with middle groups
		// zero-padded to three digits.
		for (int i = 0; i < 1L + n2; ++i) {
			if (n3 < 1000L) {
				s = n3 + s;
				break;
			}
			final long n4 = n3 % 1000L;
			if (n4 == 0L) {
				s = ".000" + s;
			} else if (n4 < 10L) {
				s = ".00" + n4 + s;
			} else if (n4 < 100L) {
				s = ".0" + n4 + s;
			} else {
				s = "." + n4 + s;
			}
			n3 /= 1000L;
		}
		return s;
	}

	public static String formatDuration(int i) {
		int j = 0;
		int k = 0;
		// Seconds cascade into minutes, hours and days: 3725 gives "1h2'", 90000 gives "1d1h", and
		// under an hour 125 gives "02:05".
		if (i >= 60) {
			j = i / 60;
			i %= 60;
		}
		if (j >= 60) {
			k = j / 60;
			j %= 60;
		}
		int l = 0;
		if (k >= 24) {
			l = k / 24;
			k %= 24;
		}
		String s = "";
		if (l > 0) {
			s = s + l + "d" + k + "h";
		} else if (k > 0) {
			s = s + k + "h" + j + "'";
		} else {
			if (j > 9) {
				s = s + j;
			} else {
				s = s + "0" + j;
			}
			s = s + ":";
			if (i > 9) {
				s = s + i;
			} else {
				s = s + "0" + i;
			}
		}
		return s;
	}

	public static String formatShortDuration(int i) {
		int j = 0;
		int k = 0;
		if (i >= 60) {
			// Leftover seconds are dropped; under an hour the whole minutes show, with zero raised
			// to one, so 30 gives "1ph" and 150 gives "2ph".
			j = i / 60;
		}
		if (j >= 60) {
			k = j / 60;
			j %= 60;
		}
		int l = 0;
		if (k >= 24) {
			l = k / 24;
			k %= 24;
		}
		String s = "";
		if (l > 0) {
			s = s + l + "d" + k + "h";
		} else if (k > 0) {
			s = s + k + "h" + j + "'";
		} else {
			if (j == 0) {
				j = 1;
			}
			s = s + j;
			s = s + "ph";
		}
		return s;
	}

	public static void sleep(final int n) {
		try {
			Thread.sleep(n);
		} catch (InterruptedException ex) {
		}
	}

	/**
	 * Unlike the other helpers this is an instance method, so it needs a TextUtil object.
	 */
	public void openScreen() {
		Game.openScreen(BaseResources.pleaseWait);
	}

}
