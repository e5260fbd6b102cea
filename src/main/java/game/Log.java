package game;

import java.util.Random;
import java.util.Vector;

/**
 * Small helpers: logging, integer maths, geometry and string splitting.
 */
public class Log {

	private static final Random random = new Random();

	public static void debug(String message) {
		System.out.println(message);
	}

	public static int abs(int value) {
		return value < 0 ? -value : value;
	}

	public static int sqrt(int value) {
		return (int) Math.sqrt(value);
	}

	public static int pow(int base, int exponent) {
		int result = 1;
		for (int i = 0; i < exponent; i++) {
			result *= base;
		}
		return result;
	}

	public static int distance(int x1, int y1, int x2, int y2) {
		return sqrt(pow(x2 - x1, 2) + pow(y2 - y1, 2));
	}

	/**
	 * The direction of (dx, dy) in degrees, 0 to 359, counted from the x axis toward the y axis.
	 */
	public static int getAngle(int dx, int dy) {
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(dy, dx)));
		return angle < 0 ? angle + 360 : angle % 360;
	}

	public static boolean pointInRect(int x, int y, int width, int height, int px, int py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/**
	 * A random number from min up to but not including max.
	 */
	public static int range(int min, int max) {
		return max > min ? min + random.nextInt(max - min) : min;
	}

	/**
	 * Splits at each separator; a positive limit caps the number of parts, 0 leaves it open.
	 */
	public static String[] split(String text, String separator, int limit) {
		Vector<String> parts = new Vector<String>();
		int index = text.indexOf(separator);
		while (index >= 0 && (limit <= 0 || parts.size() < limit - 1)) {
			parts.addElement(text.substring(0, index));
			text = text.substring(index + separator.length());
			index = text.indexOf(separator);
		}
		parts.addElement(text);
		return parts.toArray(new String[0]);
	}
}
