/*
 * Counts down a timed effect in whole minutes and seconds by the wall clock, on one of two lists.
 * The two-argument constructor serves Actor.countdowns, and activate serves
 * GameState.stateCountdowns. Each static lookup searches one list by typeId. tick is called
 * repeatedly and removes an expired entry from its own list. drawTimer shows the icon with the
 * time below it, and drawLabel shows the label followed by the time.
 */
package app.entity;

import app.canvas.ScaledCanvas;

import game.Actor;
import game.GameState;

import engine.Fonts;
import render.Renderer;

public class EffectTimer {

	// true when the entry lives in GameState.stateCountdowns instead of Actor.countdowns
	boolean onSecondList;
	// set when activated with a duration of -1; such entries never expire or show a time
	boolean untimed;
	public int minutesLeft;
	public int secondsLeft;
	public short typeId;
	long lastTickMillis;
	long currentMillis;
	String label;

	public EffectTimer() {
		this.secondsLeft = 0;
	}

	public EffectTimer(final short typeId, final int n) {
		this.secondsLeft = 0;
		this.typeId = typeId;
		// A duration of 90 seconds becomes 1 minute and 30 seconds.
		this.minutesLeft = n / 60;
		this.secondsLeft = n % 60;
		this.lastTickMillis = System.currentTimeMillis();
		this.currentMillis = this.lastTickMillis;
	}

	public static boolean hasEntry(final int n) {
		for (int i = 0; i < Actor.countdowns.size(); ++i) {
			if (((EffectTimer) Actor.countdowns.elementAt(i)).typeId == n) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasSecondEntry(final int n) {
		for (int i = 0; i < GameState.stateCountdowns.size(); ++i) {
			if (((EffectTimer) GameState.stateCountdowns.elementAt(i)).typeId == n) {
				return true;
			}
		}
		return false;
	}

	public static EffectTimer findEntry(final int n) {
		for (int i = 0; i < Actor.countdowns.size(); ++i) {
			EffectTimer countdown = (EffectTimer) Actor.countdowns.elementAt(i);
			if (countdown.typeId == n) {
				return countdown;
			}
		}
		return null;
	}

	public static EffectTimer findSecondEntry(final int n) {
		for (int i = 0; i < GameState.stateCountdowns.size(); ++i) {
			EffectTimer countdown = (EffectTimer) GameState.stateCountdowns.elementAt(i);
			if (countdown.typeId == n) {
				return countdown;
			}
		}
		return null;
	}

	public void tick() {
		this.currentMillis = System.currentTimeMillis();
		// At most one second is taken per call, however long it has been since the last tick.
		if (this.currentMillis - this.lastTickMillis >= 1000L) {
			this.lastTickMillis = System.currentTimeMillis();
			--this.secondsLeft;
			// When the seconds reach 0 they wrap to 60 and a minute is taken. The entry therefore
			// counts as expired once minutesLeft drops below 0.
			if (this.secondsLeft <= 0) {
				this.secondsLeft = 60;
				--this.minutesLeft;
			}
		}
		if (this.minutesLeft < 0 && !this.onSecondList) {
			Actor.countdowns.removeElement(this);
		}
		// Untimed entries on the second list are never removed here.
		if (this.minutesLeft < 0 && this.onSecondList && !this.untimed) {
			GameState.stateCountdowns.removeElement(this);
		}
	}

	public void activate(final byte b, final String label, final int n) {
		if (n == -1) {
			this.untimed = true;
		} else {
			this.untimed = false;
		}
		this.onSecondList = true;
		// For the untimed value -1, Java's division gives 0 minutes and -1 seconds.
		this.minutesLeft = n / 60;
		this.secondsLeft = n % 60;
		this.typeId = b;
		this.lastTickMillis = System.currentTimeMillis();
		this.currentMillis = this.lastTickMillis;
		this.label = label;
		System.out.println("tex= " + label + " time= " + n + " second= " + this.secondsLeft);
	}

	public void reset(final int n, final boolean onSecondList) {
		this.minutesLeft = n / 60;
		this.secondsLeft = n % 60;
		this.lastTickMillis = System.currentTimeMillis();
		this.currentMillis = this.lastTickMillis;
		this.onSecondList = onSecondList;
	}

	public void drawTimer(final ScaledCanvas scaledCanvas, final int x, final int y) {
		Renderer.draw(scaledCanvas, this.typeId, x, y, 0, 3);
		String s = this.minutesLeft + "'";
		// In the last minute the seconds are shown, e.g. "45s"; otherwise the minutes are shown
		// with a quote mark, e.g. "3'".
		if (this.minutesLeft == 0) {
			s = this.secondsLeft + "s";
		}
		Fonts.textPainter.drawStringWithBorder(scaledCanvas, s, x, y + 15, 2, Fonts.defaultStyle);
	}

	public void drawLabel(final ScaledCanvas scaledCanvas, final int x, final int y) {
		String s = this.minutesLeft + "'";
		if (this.minutesLeft < 1) {
			s = this.secondsLeft + "s";
		}
		// Expired and untimed entries show the label alone.
		if (this.minutesLeft < 0) {
			s = "";
		}
		if (this.untimed) {
			s = "";
		}
		Fonts.textPainter.drawStringWithBorder(scaledCanvas, this.label + " " + s, x, y, 0, Fonts.defaultStyle);
	}

}
