package app.canvas;

/**
 * Hands text on unchanged both ways.
 */
public class StringCodec {

	public static String decode(String text) {
		return text;
	}

	public static String encode(String text) {
		return text;
	}
}
