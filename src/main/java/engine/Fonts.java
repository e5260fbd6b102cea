package engine;

/**
 * Fonts for the timers beside the player.
 */
public class Fonts {
	public static final GameFont textPainter = GameFont.primaryFont;
	public static final GameFont defaultStyle = GameFont.borderFont;
}
