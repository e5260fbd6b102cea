package effects;

import engine.graphics.core.Image;

/**
 * A bitmap font: its glyph image, the image width and the number of glyph rows.
 */
public class FontData {
	public Image image;
	public int width;
	public int rows;

	public FontData(Image image, int width, int rows) {
		this.image = image;
		this.width = width;
		this.rows = rows;
	}
}
