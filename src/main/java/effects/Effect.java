package effects;

import game.GameState;

/**
 * A one-off effect at a point of the map, played from effect sheet index, shifted by an offset.
 */
public class Effect extends SpriteEffect {

	public Effect(int index, int x, int y, int repeats, int offsetY, int offsetX) {
		this.sheet = GameState.spriteSheets[index - 1];
		this.x = x;
		this.y = y;
		this.repeats = (short) repeats;
		this.offsetY = offsetY;
		this.offsetX = offsetX;
	}
}
