/*
 * Wraps one image drawn centred at a point; after release drops it, draw does nothing.
 */
package game;

import app.canvas.ScaledCanvas;

import engine.graphics.core.Image;

/**
 * An image drawn centred on a point.
 */
public class Sprite {

	public Image image;

	public Sprite(Image image) {
		this.image = image;
	}

	public void draw(ScaledCanvas g, int x, int y) {
		if (image != null) {
			g.drawImage(image, x, y, 3);
		}
	}

	public void release() {
		image = null;
	}
}
