/*
 * Plays sound 0 with factor 1f through one shared instance made when the class loads.
 */
package render;

import app.canvas.SoundManager;

/**
 * The game's sound effect.
 */
public class Sound {

	private static final Sound instance = new Sound();

	public static Sound getInstance() {
		return instance;
	}

	public void play() {
		SoundManager.playSound(0, 1f);
	}
}
