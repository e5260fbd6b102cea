package game;

import engine.graphics.core.Graphics;

/**
 * Sprites stand on their point: centred horizontally, bottom at y.
 */
public class Layout {
	public static final int defaultAnchor = Graphics.HCENTER | Graphics.BOTTOM;
}
