/*
 * Splits text into words, fills lines up to the width w, and draws as many lines as fit in h. When
 * there are more lines than room, each draw advances the shared scroll counter.
 */
package app.entity;

import app.canvas.ScaledCanvas;

import engine.GameFont;

import java.util.Vector;

/**
 * Draws text wrapped to a width; text taller than the box scrolls a line at a time.
 */
public class TextBox {

	private static int scroll;

	public static void reset() {
		scroll = 0;
	}

	public static void drawWrapped(ScaledCanvas g, String text, int x, int y, int w, int h, GameFont font) {
		Vector<String> lines = new Vector<String>();
		String line = "";
		String[] words = text.split(" ");
		for (int i = 0; i < words.length; i++) {
			String next = line.length() == 0 ? words[i] : line + " " + words[i];
			// A single word wider than w still gets a line of its own, unbroken.
			if (line.length() > 0 && font.getWidth(next) > w) {
				lines.addElement(line);
				line = words[i];
			} else {
				line = next;
			}
		}
		lines.addElement(line);
		int visible = Math.max(1, h / font.getHeight());
		int first = lines.size() > visible ? scroll++ / 20 % lines.size() : 0;
		for (int i = 0; i < visible && first + i < lines.size(); i++) {
			font.drawString(g, lines.elementAt(first + i), x, y + i * font.getHeight(), 0);
		}
	}
}
