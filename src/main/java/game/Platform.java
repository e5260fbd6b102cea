package game;

import app.entity.Listener;

import game2.Game;

/**
 * Where timed events go: the screen that is showing.
 */
public class Platform {
	public static Listener current() {
		return Game.screen;
	}
}
