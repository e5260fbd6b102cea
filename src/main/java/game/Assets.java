package game;

import app.canvas.GameUtils;

import engine.graphics.core.Image;

/**
 * Shared images of the in-game screen.
 */
public class Assets {
	public static Image focusArrow = GameUtils.loadResourceQuietly("/mainImage/focusArrow.png");
}
