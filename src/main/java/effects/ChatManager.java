/*
 * showChat fills the single shared screen and swaps it in, remembering the screen it covers. Each
 * update and paint first runs that covered screen, so the game goes on beneath the box, and once
 * the deadline passes, update sends 1001 to put it back.
 */
package effects;

import app.canvas.ScaledCanvas;
import app.entity.Bubble;
import app.entity.Sprite;
import app.entity.TextBox;

import engine.GameFont;

import game2.Game;

import render.Renderer;

import ui.Screen;

/**
 * A big message from a speaker shown over the game for a time; action 1001 closes it.
 */
public class ChatManager extends Screen {

	public static final ChatManager screen = new ChatManager();

	public String text;
	public Sprite speaker;
	public long closesAt;
	private Screen under;

	public static void showChat(String text, int duration, Sprite speaker) {
		screen.text = text;
		screen.speaker = speaker;
		screen.popup = null;
		screen.closesAt = System.currentTimeMillis() + duration;
		// A second call while the chat shows only replaces its text and deadline, so under keeps
		// the real screen and never this one.
		if (Game.screen != screen) {
			screen.under = Game.screen;
			TextBox.reset();
			Game.setScreen(screen);
		}
	}

	@Override
	public void handleEvent(int event, Object data) {
		if (event == 1001) {
			Game.setScreen(under);
		}
	}

	@Override
	public void update() {
		if (under != null) {
			under.update();
		}
		if (System.currentTimeMillis() > closesAt) {
			handleEvent(1001, null);
		}
	}

	@Override
	public void paint(ScaledCanvas g) {
		if (under != null) {
			under.paint(g);
		}
		// The box spans the lower half, less a 45-pixel strip at the bottom.
		int top = Game.height / 2;
		Bubble.drawBox(g, 5, top, Game.width - 10, Game.height - top - 45, 0xFFFFFF, false);
		if (speaker != null) {
			Renderer.drawImage(g, speaker.templateId, 25, top - 2, 0, 36);
		}
		TextBox.drawWrapped(g, text, 12, top + 6, Game.width - 24, Game.height - top - 57, GameFont.borderFont);
		super.paint(g);
	}
}
