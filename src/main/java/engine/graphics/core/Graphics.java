/*
 * Wraps one Canvas and one shared Paint: each shape method first sets the Paint's style and then
 * draws, so colour and alpha set earlier carry over to later drawing until changed. Text takes its
 * own Paint, but images and regions use the shared one, so its alpha fades them too. drawRegion
 * builds a matrix for each transform and anchors the turned size.
 */
package engine.graphics.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws on an Android Canvas with a current colour and alpha. Anchors combine 1 (centre
 * horizontally), 2 (centre vertically), 4 (left), 8 (right), 16 (top) and 32 (bottom); 0 is top
 * left. Region transforms 0 to 7 are none, mirror+rot180, mirror, rot180, mirror+rot270, rot90,
 * rot270 and mirror+rot90.
 */
public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int BOTTOM = 32;

	public Canvas androidCanvas;
	private final Paint paint = new Paint();

	public Graphics(Canvas canvas) {
		androidCanvas = canvas;
		paint.setAntiAlias(false);
		setColor(0);
	}

	/**
	 * Sets an opaque RGB colour; setAlpha may then make it translucent.
	 */
	public void setColor(int rgb) {
		// The alpha byte is forced to 0xFF, so setColor undoes an earlier setAlpha; call setAlpha
		// after it.
		paint.setColor(0xFF000000 | rgb);
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		// w and h are sizes, turned into the right and bottom edges that Android wants.
		androidCanvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		androidCanvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		androidCanvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void drawEdge(int x1, int y1, int x2, int y2) {
		drawLine(x1, y1, x2, y2);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
		paint.setStyle(Paint.Style.STROKE);
		// Android takes corner radii, so the arc sizes are halved.
		androidCanvas.drawRoundRect(new RectF(x, y, x + w, y + h), arcWidth / 2f, arcHeight / 2f, paint);
	}

	public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		arc(x, y, w, h, startAngle, arcAngle, Paint.Style.STROKE);
	}

	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		arc(x, y, w, h, startAngle, arcAngle, Paint.Style.FILL);
	}

	// Angles run counter-clockwise from three o'clock, so they are negated for Android.
	private void arc(int x, int y, int w, int h, int startAngle, int arcAngle, Paint.Style style) {
		paint.setStyle(style);
		// Fills pass useCenter and draw a wedge to the centre; outlines draw only the arc.
		androidCanvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, style == Paint.Style.FILL, paint);
	}

	/**
	 * A quadratic curve from the first point to the third, pulled toward the second.
	 */
	public void drawBezier(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.quadTo(x2, y2, x3, y3);
		paint.setStyle(Paint.Style.STROKE);
		androidCanvas.drawPath(path, paint);
	}

	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		androidCanvas.drawPath(path, paint);
	}

	/**
	 * Draws text with its top at y; align 0 is left, 1 right, 2 centre.
	 */
	public void drawText(String text, int x, int y, int align, Paint textPaint) {
		textPaint.setTextAlign(align == 1 ? Paint.Align.RIGHT : align == 2 ? Paint.Align.CENTER : Paint.Align.LEFT);
		// Android draws text on its baseline; ascent is negative, so subtracting it lowers the
		// baseline and puts the top of the text at y.
		androidCanvas.drawText(text, x, y - textPaint.ascent(), textPaint);
	}

	public void drawImage(Bitmap bitmap, float x, float y, int anchor) {
		androidCanvas.drawBitmap(bitmap, anchorX(x, bitmap.getWidth(), anchor), anchorY(y, bitmap.getHeight(), anchor), paint);
	}

	public void drawRegion(Bitmap bitmap, int srcX, int srcY, int w, int h, int transform, float x, float y, int anchor) {
		// Transforms 4 to 7 turn the region a quarter, swapping its width and height for
		// anchoring.
		boolean turned = transform >= 4;
		int outW = turned ? h : w;
		int outH = turned ? w : h;
		Matrix matrix = new Matrix();
		float[][] values = {
				{1, 0, 0, 0, 1, 0}, {1, 0, 0, 0, -1, h}, {-1, 0, w, 0, 1, 0}, {-1, 0, w, 0, -1, h},
				{0, 1, 0, 1, 0, 0}, {0, -1, h, 1, 0, 0}, {0, 1, 0, -1, 0, w}, {0, -1, h, -1, 0, w}};
		// Each row is the top two rows of a 3x3 affine matrix; for transform 2 (mirror), x maps to
		// w - x, flipping the region inside its own box so it stays within 0 to w.
		float[] v = values[transform & 7];
		matrix.setValues(new float[]{v[0], v[1], v[2], v[3], v[4], v[5], 0, 0, 1});
		// save and restore keep this translate and matrix from reaching later draws.
		androidCanvas.save();
		androidCanvas.translate(anchorX(x, outW, anchor), anchorY(y, outH, anchor));
		androidCanvas.concat(matrix);
		androidCanvas.drawBitmap(bitmap, new Rect(srcX, srcY, srcX + w, srcY + h), new Rect(0, 0, w, h), paint);
		androidCanvas.restore();
	}

	private static float anchorX(float x, int w, int anchor) {
		// HCENTER wins over RIGHT: for w = 20 and x = 100, centring gives 90 and RIGHT gives 80,
		// while LEFT or 0 leaves x as it is.
		return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static float anchorY(float y, int h, int anchor) {
		// VCENTER wins over BOTTOM; any other anchor, 16 included, leaves y as the top.
		return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
	}

	public void translate(int x, int y) {
		androidCanvas.translate(x, y);
	}

	public void translate(float x, float y) {
		androidCanvas.translate(x, y);
	}

	/**
	 * The size of the area still open to drawing, after clips.
	 */
	public int getWidth() {
		// Clip bounds shrink after a clip, while getCanvasWidth below always gives the whole
		// canvas.
		return androidCanvas.getClipBounds().width();
	}

	public int getHeight() {
		return androidCanvas.getClipBounds().height();
	}

	public int getCanvasWidth() {
		return androidCanvas.getWidth();
	}

	public int getCanvasHeight() {
		return androidCanvas.getHeight();
	}

	public int getMaxWidth() {
		return androidCanvas.getMaximumBitmapWidth();
	}

	public int getMaxHeight() {
		return androidCanvas.getMaximumBitmapHeight();
	}
}
