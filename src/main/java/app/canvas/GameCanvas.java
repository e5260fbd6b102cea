package app.canvas;

/**
 * Whether the game has changed since the screen was last drawn.
 */
public class GameCanvas {
	public static boolean canvasDirty;
}
