package app.entity;

import app.canvas.ScaledCanvas;

import game.MapObject;

import render.Renderer;

/**
 * An animated object of the map drawn from small image kinds; effect, when set, plays over it.
 */
public class Sprite extends MapObject {

	public int templateId;
	public int status;
	public int frame;
	public int frameCount;
	public SpriteFrame effect;
	public int effectFrame = -1;

	public Sprite(int x, int y, int width, int height, int frame, int frameCount) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.frame = frame;
		this.frameCount = frameCount;
	}

	public void render(ScaledCanvas g) {
		Renderer.draw(g, templateId + frame, x, y, 0, game.Layout.defaultAnchor);
	}

	public void update() {
		if (frameCount > 0) {
			frame = (frame + 1) % frameCount;
		}
	}
}
