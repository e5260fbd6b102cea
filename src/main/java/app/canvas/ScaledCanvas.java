/*
 * Maps a logical coordinate space onto an engine Graphics: drawing calls multiply positions, and
 * for most shapes sizes, by the shared static scale before forwarding them, and size queries
 * divide by it so callers work in logical units. Two static helpers build colors and tinted Image
 * copies from ARGB pixel values. Clipping, save and restore go straight to the Android canvas, and
 * only when GameApp reports a version newer than Oreo.
 */
package app.canvas;

import android.graphics.Paint;

import engine.graphics.core.Graphics;
import engine.graphics.core.Image;
import game.Log;
import game2.GameApp;

/*
 * Wraps a Graphics and multiplies all coordinates and sizes by {@link #scale}.
 */

public class ScaledCanvas {
	
	/**
	 * Powers of two, so values joined with | stay distinct; FLAG_ONE has the same value as FLAG_1.
	 */
	public static final int FLAG_NONE = 0;
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_4 = 4;
	public static final int FLAG_8 = 8;
	public static final int FLAG_16 = 16;
	public static final int FLAG_32 = 32;
	public static final int FLAG_64 = 64;
	public static final int FLAG_ONE = 1;

	/**
	 * Static, so every instance shares it and changing it rescales all later calls; divisions by
	 * it truncate, for example 1081 / 2 gives 540.
	 */
	public static int scale = 1;
	public Graphics canvas;
		

	// Each channel of color1 gets blend times the sum of both colors' channels added, clamped to 0..255.
	public static int blendColors(float blend, int color1, int color2) {
		// The alpha bytes of both inputs are dropped and the result is forced opaque.
		int r_orig = (color1 >> 16) & 0xFF;
		int g_orig = (color1 >> 8) & 0xFF;
		int b_orig = (color1 >> 0) & 0xFF;
		int r_mod = (color2 >> 16) & 0xFF;
		int g_mod = (color2 >> 8) & 0xFF;
		int b_mod = (color2 >> 0) & 0xFF;

			
		float r_sum = r_mod + r_orig;
		float g_sum = g_mod + g_orig;
		float b_sum = b_mod + b_orig;
		// Example: blend 0.5, channels 100 and 50 give 100 + 150 * 0.5 = 175.
		r_mod = (int) (r_orig + r_sum * blend);
	    g_mod = (int) (g_orig + g_sum * blend);
	    b_mod = (int) (b_orig + b_sum * blend);


		// Clamping keeps each channel within one byte so the shifts below cannot spill into a
		// neighbouring channel.
		if (r_mod > 255) r_mod = 255;
		if (r_mod < 0) r_mod = 0;

		if (g_mod > 255) g_mod = 255;
		if (g_mod < 0) g_mod = 0;

		if (b_mod > 255) b_mod = 255;
		if (b_mod < 0) b_mod = 0;

		return 0xFF000000 | (r_mod << 16) | (g_mod << 8) | (b_mod << 0);
	}
	// Moves every non-transparent pixel towards color2 by blend; the result is opaque.
	public static Image tintImage(Image image, float blend, int color2) {
		Log.debug("blend");
		// Buffer holds one int per pixel, read row by row with a scan length equal to the width.
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0,
				image.getWidth(), image.getHeight());
		float r_diff, g_diff, b_diff;
		int r_orig, g_orig, b_orig, r_mod, g_mod, b_mod;
		r_mod = (color2 >> 16) & 0xFF;
		g_mod = (color2 >> 8) & 0xFF;
		b_mod = (color2 >> 0) & 0xFF;
		for (int i = 0; i < rgb.length; i++) {
			// Only the all-zero pixel is skipped; a pixel with zero alpha but some color bits is
			// still tinted and made opaque.
			if (rgb[i] != 0)
			{
				r_orig = (rgb[i] >> 16) & 0xFF;
				g_orig = (rgb[i] >> 8) & 0xFF;
				b_orig = (rgb[i] >> 0) & 0xFF;
				
				
				
				r_diff = r_mod - r_orig;
				g_diff = g_mod - g_orig;
				b_diff = b_mod - b_orig;
				// Example: blend 0.25, channel 200 towards 0 gives 200 - 50 = 150; blend outside
				// 0..1 can overshoot, hence the clamps.
				float r_fin = r_orig + blend*r_diff;
				float g_fin = g_orig + blend*g_diff;
				float b_fin = b_orig + blend*b_diff;
				
				if (r_fin > 255) r_fin = 255;
				if (r_fin < 0) r_fin = 0;
				if (g_fin > 255) g_fin = 255;
				if (g_fin < 0) g_fin = 0;
				if (b_fin < 0) b_fin = 0;
				if (b_fin > 255) b_fin = 255;
				
				rgb[i] = 0xFF000000 | (((int) r_fin) << 16) | (((int) g_fin) << 8) | (((int) b_fin) << 0);
			}
		}
		return Image.createRGBImage(rgb, image.getWidth(), image.getHeight(), true);

	}

	/**
	 * Translates by minus the logical max size, which translate multiplies back: device max width
	 * 1081 at scale 2 gives 540, so the shift is -1080.
	 */
	public static void centerCanvas(ScaledCanvas cc) {

		if (GameApp.isNewerThanOreo()) {
			int modWidth = -cc.getMaxWidth();
			int modHeight = -cc.getMaxHeight();

			cc.translate(modWidth, modHeight);
			cc.translate(0,0);
		}
	}
	/**
	 * Leaves canvas null; every instance method dereferences it, so it must be assigned before
	 * drawing.
	 */
	public ScaledCanvas() {
		
	}
	
	public ScaledCanvas(Graphics c) {
		canvas = c;	
	}
	
	/**
	 * Logical size, truncated, as opposed to imageWidth which returns raw pixels.
	 */
	public static int scaledImageWidth(Image i) {
		return i.getWidth() / scale;
	}
	
	public static int scaledImageHeight(Image i) {
		return i.getHeight() / scale;
	}
	
	public static int imageWidth(Image i) {
		return i.getWidth();
	}
	
	public static int imageHeight(Image i) {
		return i.getHeight();
	}
	
	public int getWidth() {
		return canvas.getWidth() / scale;
	}
	
	public void translate(float x, float y) {
		canvas.translate(x * scale, y * scale);
	}
	
	public void setColor(int c) {
		canvas.setColor(c);
	}
	
	public int getHeight() {
		return canvas.getHeight() / scale;
	}

	public void translate(int x, int y) {
		canvas.translate(x * scale, y * scale);
	}
	
	// One outline per scale step, each inset by one more pixel.
	public void drawInsetRect(int x, int y, int w, int h) {
		// Example: scale 2, x 1, w 10 draws at 2 with width 20, then at 3 with width 18.
		for (int i = 0; i < scale; i++) {
			canvas.drawRect(x*scale + i, y*scale + i, w*scale - i * 2, h*scale - i * 2);
		}	
	}
	
	public void drawRect(int x, int y, int w, int h, boolean b) {
		canvas.fillRect(x*scale, y*scale, w*scale, h*scale);		
	}
	
	/**
	 * Color and alpha stay set on the Graphics afterwards, so later fills inherit them until
	 * changed.
	 */
	public void drawClippedRect(int x, int y, int w, int h, int c1, int c2) {
		canvas.setColor(c1);
		canvas.setAlpha(c2);
		canvas.fillRect(x*scale, y*scale, w*scale, h*scale);
	}
	
	/**
	 * Only the position is scaled; the bitmap is drawn at its own pixel size.
	 */
	public void drawImage(Image img, float x, float y, int flags) {
		canvas.drawImage(img.bitmap, x * scale, y * scale, flags);
	}
	
	public void drawImage(Image img, float x, float y, int flags, boolean effect) {
		canvas.drawImage(img.bitmap, x * scale, y * scale, flags);
	}
	
	public void fillArc(int x, int y, int w, int h, int dx, int dy) {
		canvas.fillArc(x*scale,y*scale,w*scale,h*scale,dx*scale,dy*scale);
	}
	public void drawRoundRect(int x1, int y1, int x2, int y2, int x3, int y3) {
		// Unlike drawArc, the last two arguments are passed through unscaled.
		canvas.drawRoundRect(x1*scale,y1*scale,x2*scale,y2*scale,x3,y3);
	}

	public void drawArc(int x1, int y1, int x2, int y2, int x3, int y3) {
		canvas.drawArc(x1*scale,y1*scale,x2*scale,y2*scale,x3*scale,y3*scale);		
	}
	public void drawBezier(int x1, int y1, int x2, int y2, int x3, int y3) {
		canvas.drawBezier(x1*scale,y1*scale,x2*scale,y2*scale,x3*scale,y3*scale);		
	}
	public void drawImage(Image img, int x, int y, int flags) {
		canvas.drawImage(img.bitmap, x * scale, y * scale, flags);
	}

	
	
	public void fillRect(int x, int y, int w, int h) {
		canvas.fillRect(x*scale, y*scale, w*scale, h*scale);		
	}
	
	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1*scale, y1*scale, x2*scale, y2*scale);		
	}
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		canvas.drawTriangle(x1*scale,y1*scale,x2*scale,y2*scale,x3*scale,y3*scale);		
	}
	// Thickens the edge to scale pixels by repeating it shifted diagonally, horizontally and vertically.
	public void drawFrame(int x, int y, int w, int h) {
		
		int modX = x * scale;
		int modY = y * scale;
		int modW = w * scale;
		int modH = h * scale;
		
		// Scale 1 makes a single call; each further step adds three, so scale 3 makes seven calls.
		for (int i = 0; i < scale; i++) {
			canvas.drawEdge(modX + i, modY + i, modW + i, modH + i);

			if (i > 0) {
				canvas.drawEdge(modX + i, modY, modW + i, modH);
				canvas.drawEdge(modX, modY + i, modW, modH + i);
			}
		}
	
		
	}
	
	public void drawImageRegion(Image img, int x1, int y1, int w, int h, int flip, int x, int y, int anchor) {
		// The source rectangle is scaled too, so it is given in the same logical units as
		// scaledImageWidth.
		canvas.drawRegion(img.bitmap, x1*scale, y1*scale, w*scale, h*scale, flip, x * scale, y * scale,anchor);
	}
	
	
	public void drawImageRegion(Image img, int x1, int y1, int w, int h, int flip, int x, int y, int anchor, boolean effect) {
		canvas.drawRegion(img.bitmap, x1*scale, y1*scale, w*scale, h*scale, flip, x * scale, y * scale,anchor);
	}
	
	public void drawImageRegion(Image img, int x1, int y1, int w, int h, int flip, float x, float y, int anchor) {
		canvas.drawRegion(img.bitmap, x1*scale, y1*scale, w*scale, h*scale, flip, x * scale, y * scale,anchor);
	}
	public void drawRotated(Image img, int x1, int y1, int w, int h) {
		// Leaves color 0 and alpha 90 set on the Graphics after the fill.
		canvas.setColor(0);
		canvas.setAlpha(90);
			canvas.fillRect(x1*scale, y1*scale, w*scale, h*scale);
	}

	public void drawText(String string, int i, int j, int k, Paint p) {
		// Only the position is scaled; k and the Paint, and so the text size, pass through
		// unchanged.
		canvas.drawText(string, i*scale, j*scale, k, p);
		
	}

	public int getCanvasWidth() {
		return canvas.getCanvasWidth() / scale;
	}
	
	public int getCanvasHeight() {
		return canvas.getCanvasHeight() / scale;
	}

	public int getMaxWidth() {
		return canvas.getMaxWidth() / scale;
	}

	public int getMaxHeight() {
		return canvas.getMaxHeight() / scale;
	}

	public void clipRect(int i, int j, int k, int l) {
		if (GameApp.isNewerThanOreo())
		{
			// Width and height become right and bottom edges: i 10, k 5 at scale 2 gives 20 to 30;
			// on older versions nothing is clipped.
			canvas.androidCanvas.clipRect(i*scale, j*scale, (i+k)*scale, (j+l)*scale);
			return;
		}
	}

	public void save() {
		// Same version gate as clipRect and restore, so on older versions all three do nothing
		// together.
		if (GameApp.isNewerThanOreo())
		{
			canvas.androidCanvas.save();
		}
	}

	public void restore() {
		if (GameApp.isNewerThanOreo())
		{
			canvas.androidCanvas.restore();
		}
	}
}
