/*
 * Short-lived animated effects drawn from a sprite sheet, kept in the shared objects list that
 * update and draw are run over. Static factories create an effect at a fixed spot, attached to an
 * Actor or a Mob, with optional alpha, and with a lifetime set either by a repeat count or by a
 * deadline in seconds. update advances the frame and removes the effect when its lifetime ends;
 * draw places it on its owner each time and caps how many effects are drawn.
 */
package effects;

import app.canvas.ScaledCanvas;
import app.entity.SpriteFrame;
import game.Actor;
import game.GameState;
import game.Mob;
import game2.Game;
import render.Renderer;

public class SpriteEffect extends GameObject {

	public SpriteFrame								sheet;
	int												frame;
	int												offsetX;
	int												offsetY;
	int												x;
	int												y;
	Actor											target;
	Mob											mob;
	private int										alpha;
	short											repeats	= 0;

	/**
	 * Zero means repeat-counted; any other value is the wall-clock deadline in milliseconds.
	 */
	private long									expiresAt	= 0;

	public static void addFrames(int index, int x, int y, int repeats) {

		SpriteEffect sg = new SpriteEffect();

		// Sheet indexes are 1-based here: index 1 reads spriteSheets[0].
		sg.sheet = GameState.spriteSheets[index - 1];

		sg.x = x;
		sg.y = y;
		sg.repeats = (short) repeats;

		objects.addElement(sg);
	}

	public static void addFramesAlpha(int index, int x, int y, int repeats, int alpha) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.x = x;
		sg.y = y;

		sg.repeats = (short) repeats;
		sg.alpha = alpha;

		objects.addElement(sg);
	}

	public static void addFollowingTarget(int index, Actor target, int repeats) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.target = target;

		sg.repeats = (short) repeats;

		objects.addElement(sg);
	}

	public static void addFollowingTargetAlpha(int index, Actor target, int repeats, int alpha) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.target = target;

		sg.repeats = (short) repeats;
		sg.alpha = alpha;

		objects.addElement(sg);
	}

	public static void addFollowingMob(int index, Mob mob, int repeats) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.mob = mob;

		sg.repeats = (short) repeats;

		objects.addElement(sg);
	}

	public static void addTimedFrames(int index, int x, int y, int repeats, int seconds) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.x = x;
		sg.y = y;

		// For example seconds = 3 gives a deadline 3000 ms after creation.
		sg.expiresAt = System.currentTimeMillis() + (seconds * 1000);

		objects.addElement(sg);
	}

	public static void addTimedFollowingTarget(int index, Actor target, int seconds) {

		SpriteEffect sg = new SpriteEffect();

		sg.sheet = GameState.spriteSheets[index - 1];

		sg.target = target;

		sg.expiresAt = System.currentTimeMillis() + (seconds * 1000);

		objects.addElement(sg);
	}

	@Override
	public void update() {

		// timed effects loop until they expire, others stop after their repeat count
		if (expiresAt != 0) {
			frame++;
			if (frame >= sheet.frames.length) {
				frame = 0;
			}

			if (System.currentTimeMillis() - expiresAt > 0) {
				objects.removeElement(this);
			}
		}
		else {
			frame++;
			if (frame >= sheet.frames.length) {
				repeats--;
				// Playing once needs repeats of 0 or 1: either drops to 0 or below after the first
				// pass. repeats = 2 plays the frames twice.
				if (repeats <= 0) objects.removeElement(this);
				else frame = 0;
			}
		}

		// now and then drop effects whose target is gone
		if (Game.tick % 11 == 0 && target != null) {
			// Only actor-following effects are checked, every 11th tick; an effect whose actor is
			// neither the player nor in charsInMap is dropped. Mob-following effects are not
			// checked here.
			if (target != Actor.getPlayer() && !GameState.charsInMap.contains(target)) objects.removeElement(this);
		}
	}

	@Override
	public void draw(ScaledCanvas g) {

		if (ScaledCanvas.scale == 1) GameState.drawnEffects++;
		// Once the shared counter reaches 11 this and later draws return early; the counter only
		// grows at scale 1.
		if (GameState.drawnEffects >= 11) return;

		if (target != null) {
			x = target.x;
			y = target.y + Game.viewOffsetY;
		}

		// Checked after target, so a mob position wins if both are set.
		if (mob != null) {
			x = mob.x;
			y = mob.y + Game.viewOffsetY;
		}

		int X = x + offsetX + sheet.frames[frame].offsetX;
		int Y = y + offsetY + sheet.frames[frame].offsetY;

		if (!Game.isVisible(X, Y)) return;

		Renderer.drawImage(g, sheet.frames[frame].image, X, Y, alpha, 0x3);

	}

}
