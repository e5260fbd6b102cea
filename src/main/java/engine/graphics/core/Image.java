package engine.graphics.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.canvas.AssetLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image held as an Android Bitmap, loaded from the assets or built from bytes or pixels.
 */
public class Image {

	public Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgb, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgb, offset, scanlength, x, y, width, height);
	}

	/**
	 * Decodes PNG or JPEG bytes; null when they are not an image.
	 */
	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
		return bitmap == null ? null : new Image(bitmap);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
		return new Image(bitmap);
	}

	/**
	 * Loads an image from the assets; null when the asset is missing or not an image.
	 */
	public static Image loadImage(String path) {
		InputStream in = AssetLoader.openAsset(path);
		if (in == null) {
			return null;
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap == null ? null : new Image(bitmap);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Game paths start with "/"; asset names do not.
	 */
	public static String resolvePath(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}
}
