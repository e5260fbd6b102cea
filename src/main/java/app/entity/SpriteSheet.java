package app.entity;

/**
 * The small image ids of an animation's frames.
 */
public class SpriteSheet {
	public int[] frames;

	public SpriteSheet(int[] frames) {
		this.frames = frames;
	}
}
