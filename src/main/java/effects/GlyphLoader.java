package effects;

import app.canvas.GameUtils;

import engine.GlyphData;

/**
 * Loads a glyph image; the mode is the height of a glyph row.
 */
public class GlyphLoader {

	public static int defaultMode = 12;

	public static GlyphData load(String resource, int mode) {
		return new GlyphData(GameUtils.loadResourceQuietly(resource), mode);
	}
}
