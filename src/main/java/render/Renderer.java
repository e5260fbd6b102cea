package render;

import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;

import engine.graphics.core.Image;

/**
 * Small images by id. imageCache holds the images ("/small/<id>.png" in the assets, or sent by the
 * server); bounds[kind] = {image id, x, y, width, height} is a region of one of them.
 */
public class Renderer {

	public static final int SIZE = 4096;
	public static Image[] imageCache = new Image[SIZE];
	public static int[][] bounds = new int[SIZE][];
	private static final boolean[] missing = new boolean[SIZE];

	public static Image get(int id) {
		if (id < 0 || id >= SIZE) {
			return null;
		}
		if (imageCache[id] == null && !missing[id]) {
			imageCache[id] = GameUtils.loadResource("/small/" + id + ".png");
			missing[id] = imageCache[id] == null;
		}
		return imageCache[id];
	}

	/**
	 * Draws the whole small image with the given transform.
	 */
	public static void drawImage(ScaledCanvas g, int id, int x, int y, int transform, int anchor) {
		Image image = get(id);
		if (image != null) {
			g.drawImageRegion(image, 0, 0, ScaledCanvas.scaledImageWidth(image), ScaledCanvas.scaledImageHeight(image), transform, x, y, anchor);
		}
	}

	/**
	 * Draws the region that bounds gives for this kind.
	 */
	public static void draw(ScaledCanvas g, int kind, int x, int y, int transform, int anchor) {
		int[] b = kind >= 0 && kind < SIZE ? bounds[kind] : null;
		Image image = b == null ? null : get(b[0]);
		if (image != null) {
			g.drawImageRegion(image, b[1], b[2], b[3], b[4], transform, x, y, anchor);
		}
	}
}
