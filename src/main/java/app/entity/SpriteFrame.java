package app.entity;

/**
 * An effect animation: each frame is a small image id drawn at an offset.
 */
public class SpriteFrame {

	public Frame[] frames;

	public SpriteFrame(Frame[] frames) {
		this.frames = frames;
	}

	public static class Frame {
		public int image;
		public int offsetX;
		public int offsetY;

		public Frame(int image, int offsetX, int offsetY) {
			this.image = image;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}
	}
}
