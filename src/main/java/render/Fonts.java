package render;

import engine.GameFont;

/**
 * Fonts for names over sprites and for text in bubbles.
 */
public class Fonts {
	public static final GameFont nameFont = GameFont.primaryFont;
	public static final GameFont nameStyle = GameFont.borderFont;
	public static final GameFont textFont = GameFont.borderFont;
}
