package app.entity;

import app.canvas.ScaledCanvas;
import game.Log;
import game.Sprite;

/**
 * Moves a sprite toward a target position, halving the remaining distance each step.
 */
public class Mover {

	public int x;
	public int y;

	public int speed;

	public Sprite sprite;
	public int frameX, frameY, frameWidth, frameHeight;

	public short targetX;
	public short targetY;

	public short distance;

	public int pathIndex = 0;

	public int depth;

	public Mover() {
		x = 0;
		y = 0;
	}

	public Mover(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Mover(int x, int y, int depth) {
		this.x = x;
		this.y = y;
		this.depth = depth;
	}

	// returns -1 when already at the target, 0 on arrival, 2 when close to it, else 1
	public int step() {
		int val = 1;

		if (x == targetX && y == targetY) {
			val = -1;
		} else {
			// Halve each gap while either gap is 4 or more, then snap. Moving x from 0 to 100
			// gives 50, 75, 87, 93, 96, 98, then 100.
			if (Math.abs((targetX - x) / 2) > 1 || Math.abs((targetY - y) / 2) > 1) {
				if (x != targetX)
					x += (targetX - x) / 2;
				if (y != targetY)
					y += (targetY - y) / 2;
				// Returns 2 once within a fifth of the distance measured by setTarget.
				if (Log.distance(x, y, targetX, targetY) <= distance / 5) {
					val = 2;
				}
			} else {
				//	Note: setting x and y directly not + x
				x = targetX;
				y = targetY;
				val = 0;
			}
		}
		return val;
	}

	public void setTarget(int x, int y) {
		// Targets and distance are cast to short, so values outside -32768..32767 wrap. Distance
		// is taken from the current position.
		this.targetX = (short) x;
		this.targetY = (short) y;
		distance = (short) Log.distance(this.x, this.y, targetX, targetY);
	}

	public void render(ScaledCanvas g) {
		sprite.draw(g, x, y);
	}

	public void flush() {
		sprite.release();
	}
}
