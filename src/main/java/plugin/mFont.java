/*
 * Two shared instances pick a font by identity, since mFont does not override equals: drawString
 * uses the yellow tahoma font only for tahoma_7_yellow and the red one for every other instance.
 */
package plugin;

import app.canvas.ScaledCanvas;

import lib.Fonts;

public class mFont {
	public void drawString(ScaledCanvas g, String st, int x, int y, int type) {
		if (this.equals(tahoma_7_yellow)) {
			Fonts.tahomaYellow.drawText(g, st, x, y, type, Fonts.paint);
		} else {
			Fonts.tahomaRed.drawText(g, st, x, y, type, Fonts.paint);
		}
	}
	public static mFont tahoma_7_red = new mFont();
	public static mFont tahoma_7_yellow = new mFont();
}
