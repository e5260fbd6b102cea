package ui;

import engine.GameFont;

/**
 * Fonts for message boxes and their countdowns.
 */
public class Font {
	public static final GameFont messageFont = GameFont.borderFont;
	public static final GameFont labelFont = GameFont.shadowFont;
	public static final GameFont counterFont = GameFont.secondaryFont;
	public static final GameFont counterOutlineFont = GameFont.borderFont;
}
