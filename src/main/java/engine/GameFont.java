package engine;

import android.graphics.Paint;

import app.canvas.ScaledCanvas;

/**
 * A text style: colour and size. Text is drawn with its top at y; align 0 is left, 1 right and 2
 * centre. The named instances are the game's fonts.
 */
public class GameFont {

	public static final GameFont primaryFont = new GameFont(0xFFFFFF);
	public static final GameFont secondaryFont = new GameFont(0xFFFF00);
	public static final GameFont accentFont = new GameFont(0xFF3030);
	public static final GameFont highlightFont = new GameFont(0x40FF40);
	public static final GameFont borderFont = new GameFont(0x000000);
	public static final GameFont emphasisFont = new GameFont(0xFF9900);
	public static final GameFont shadowFont = new GameFont(0x404040);
	public static final GameFont noticeFont = new GameFont(0x00FFFF);
	public static final GameFont infoFont = new GameFont(0x80C0FF);
	public static final GameFont alertFont = new GameFont(0xFF5000);
	public static final GameFont bonusFont = new GameFont(0xD070FF);

	public final int color;
	public final Paint paint = new Paint();

	public GameFont(int color) {
		this.color = color;
		paint.setColor(0xFF000000 | color);
	}

	public void drawString(ScaledCanvas g, String text, int x, int y, int align) {
		drawText(g, text, x, y, align, paint);
	}

	/**
	 * Draws the text in the border font one pixel out on each side, then in this font on top.
	 */
	public void drawStringWithBorder(ScaledCanvas g, String text, int x, int y, int align, GameFont border) {
		border.drawString(g, text, x - 1, y, align);
		border.drawString(g, text, x + 1, y, align);
		border.drawString(g, text, x, y - 1, align);
		border.drawString(g, text, x, y + 1, align);
		drawString(g, text, x, y, align);
	}

	/**
	 * Draws with the given paint, set to this font's colour and size.
	 */
	public void drawText(ScaledCanvas g, String text, int x, int y, int align, Paint textPaint) {
		textPaint.setColor(0xFF000000 | color);
		textPaint.setTextSize(11 * ScaledCanvas.scale);
		g.drawText(text, x, y, align, textPaint);
	}

	public int getWidth(String text) {
		paint.setTextSize(11 * ScaledCanvas.scale);
		return (int) paint.measureText(text) / ScaledCanvas.scale;
	}

	public int getHeight() {
		return 13;
	}
}
