package lib;

import android.graphics.Paint;

import engine.GameFont;

/**
 * The plug-in's fonts and the paint they draw with.
 */
public class Fonts {
	public static final Paint paint = new Paint();
	public static final GameFont tahomaRed = new GameFont(0xFF0000);
	public static final GameFont tahomaYellow = new GameFont(0xFFFF00);
}
