package app.entity;

import app.canvas.ScaledCanvas;

import lib.NamedList;

import render.Fonts;

/**
 * A speech bubble over a point of the map; its lines are centred above (x, y). Registered
 * bubbles are drawn by the in-game screen, and a tap on one runs its action.
 */
public class Bubble {

	public static final NamedList bubbles = new NamedList("bubbles");

	public String[] lines;
	public int x;
	public int y;
	public boolean visible = true;
	public Command action;

	public Bubble(String text, int x, int y) {
		this.lines = new String[]{text};
		this.x = x;
		this.y = y;
	}

	public static void register(Bubble bubble) {
		bubbles.addElement(bubble);
	}

	public void setText(String[] lines, int x, int y) {
		this.lines = lines;
		this.x = x;
		this.y = y;
	}

	/**
	 * A filled box with a dark border, yellow when highlighted.
	 */
	public static void drawBox(ScaledCanvas g, int x, int y, int w, int h, int color, boolean highlighted) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
		g.setColor(highlighted ? 0xC08000 : 0x402000);
		g.drawInsetRect(x, y, w, h);
	}

	private int width() {
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, Fonts.textFont.getWidth(lines[i]));
		}
		return width + 8;
	}

	private int height() {
		return lines.length * 13 + 4;
	}

	public void paint(ScaledCanvas g) {
		if (!visible) {
			return;
		}
		drawBox(g, x - width() / 2, y - height(), width(), height(), 0xFFFFFF, false);
		for (int i = 0; i < lines.length; i++) {
			Fonts.textFont.drawString(g, lines[i], x, y - height() + 2 + i * 13, 2);
		}
	}

	public boolean contains(int px, int py) {
		return px >= x - width() / 2 && px <= x + width() / 2 && py >= y - height() && py <= y;
	}
}
