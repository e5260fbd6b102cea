/*
 * A tappable box that draws either one frame of an image or its caption. perform passes the action
 * id and param to the listener, and does nothing when there is none.
 */
package app.entity;

import app.canvas.ScaledCanvas;

import engine.GameFont;
import engine.graphics.core.Image;

/**
 * A command: a caption (or an image frame) in a box; choosing it calls its listener with its
 * action id and parameter.
 */
public class Command {

	public String caption;
	public Listener listener;
	public int action;
	public Object param;
	public int x;
	public int y;
	public int width = 70;
	public int height = 22;
	public Image image;
	public int frame;
	public boolean selected;

	public Command(String caption, Listener listener, int action, Object param) {
		this.caption = caption;
		this.listener = listener;
		this.action = action;
		this.param = param;
	}

	public void draw(ScaledCanvas g) {
		if (image != null) {
			// Frames are stacked down the image: frame 2 with a height of 22 is the region
			// starting at row 44.
			g.drawImageRegion(image, 0, frame * height, width, height, 0, x, y, 0);
		} else if (caption != null) {
			Bubble.drawBox(g, x, y, width, height, selected ? 0xFFE080 : 0xF0D8A0, selected);
			GameFont.borderFont.drawString(g, caption, x + width / 2, y + (height - 13) / 2, 2);
		}
	}

	public boolean contains(int px, int py) {
		// The right and bottom edges are excluded, so a 70-wide box at x 10 takes taps from 10 to
		// 79.
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public void perform() {
		if (listener != null) {
			listener.handleEvent(action, param);
		}
	}
}
