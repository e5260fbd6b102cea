/*
 * Looks the path up first and reads the asset only on a miss, so later calls share one scaled
 * image.
 */
package engine;

import android.graphics.Bitmap;

import app.canvas.ScaledCanvas;

import engine.graphics.core.Image;

import java.util.Hashtable;

/**
 * Loads images from the assets once, scaled to ScaledCanvas.scale, and keeps them by path.
 */
public class ImageStore {

	private static final Hashtable<String, Image> images = new Hashtable<String, Image>();

	public static Image load(String path) {
		Image image = images.get(path);
		if (image == null) {
			image = Image.loadImage(path);
			// A failed load is not stored, so the next call for that path tries again.
			if (image == null) {
				return null;
			}
			if (ScaledCanvas.scale > 1) {
				// At scale 2, a 16 by 16 image becomes 32 by 32, without filtering.
				image = new Image(Bitmap.createScaledBitmap(image.bitmap, image.getWidth() * ScaledCanvas.scale,
						image.getHeight() * ScaledCanvas.scale, false));
			}
			images.put(path, image);
		}
		return image;
	}
}
