package effects;

import app.canvas.ScaledCanvas;

import lib.NamedList;

/**
 * An effect over the map; the in-game screen updates and draws every one in objects.
 */
public abstract class GameObject {

	public static final NamedList objects = new NamedList("effects");

	public abstract void update();

	public abstract void draw(ScaledCanvas g);
}
