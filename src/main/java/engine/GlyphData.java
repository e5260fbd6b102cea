package engine;

import engine.graphics.core.Image;

/**
 * A glyph image and the height of its rows.
 */
public class GlyphData {
	public Image image;
	public int cellHeight;

	public GlyphData(Image image, int cellHeight) {
		this.image = image;
		this.cellHeight = cellHeight;
	}
}
