package app.entity;

import app.canvas.ScaledCanvas;
import game.GameState;
import game.Log;
import game2.Game;
import ui.Font;
import app.util.Options;

/**
 * Message box with a seconds countdown; removes itself from the game state when the count reaches zero.
 */
public class Countdown implements Listener {
	public Command primary;
	public Command secondary;
	public String[] lines;

	@Override
	public void handleEvent(int event, Object data) {

	}

	public void tick() {
		if (lines != null) {

			// Default spot is the right edge with a 5 px margin at y=45. When the screen has room
			// for w+155 plus 50 px (above 325 with w=120), the box moves 50 px further in and up
			// to y=5.
			x = Game.screenWidth - 5 - w;
			y = 45;
			if (Game.screenWidth - 50 > w + 155) {
				x = Game.screenWidth - 55 - w;
				y = 5;
			}

			primary.x = x - 35;
			primary.y = y;

			nowMillis = System.currentTimeMillis();
			Log.debug("curr - last= " + (nowMillis - lastTickMillis));
			// At most one second is counted per tick. The next second starts from now, so time
			// past 1000 ms is not carried over.
			if ((nowMillis - lastTickMillis) >= 1000) {
				lastTickMillis = System.currentTimeMillis();
				countdown -= 1;
			}
			// The count drops by one from at least 15, so it always hits 0. Clearing the game
			// state's reference is what removes the box.
			if (countdown == 0) {
				GameState.getInstance().countdownBox = null;
			}
		}
	}

	long lastTickMillis;
	long nowMillis;

	private int x;
	private int y;
	private int boxHeight;

	public void draw(ScaledCanvas g) {
		// Without icon mode the box is 10 px taller to hold the countdown label drawn at
		// y+boxHeight.
		Bubble.drawBox(g, x, y, w, boxHeight + (Game.iconMode ? 0 : 10), 16777215, false);
		if (lines != null) {
			int textY = y + boxHeight / 2 - (Game.iconMode ? 4 : 6);
			// the message has the room down to y+boxHeight, where the countdown label stands
			TextBox.drawWrapped(g, lines[0], x + 5, textY, w - 10, y + boxHeight - textY, Font.messageFont);
			if (Game.iconMode) {
				// icon with the remaining seconds below it
				primary.draw(g);
				Font.counterFont.drawStringWithBorder(g, String.valueOf(countdown), primary.x + primary.width / 2, primary.y + primary.height + 5, 2, Font.counterOutlineFont);
			} else if (Options.useAltText) {
				Font.labelFont.drawString(g, BaseResources.pressYToAgree + countdown + ")", x + w / 2, y + boxHeight, 2);
			} else {
				Font.labelFont.drawString(g, BaseResources.pressHashToAgree + countdown + ")", x + w / 2, y + boxHeight, 2);
			}
		}
	}

	/**
	 * title must not be null, since its length sets the duration.
	 */
	public void setup(String title, Command primary, Command secondary) {
		lines = new String[1];
		lines[0] = title;
		boxHeight = 29;
		this.primary = primary;
		this.secondary = secondary;
		primary.image = secondary.image = GameState.iconImage;
		primary.frame = secondary.frame = GameState.iconFrame;

		// primary.image now holds the icon image set above, so both objects get the icon's scaled
		// size.
		primary.width = ScaledCanvas.scaledImageWidth(primary.image);
		secondary.width = ScaledCanvas.scaledImageWidth(primary.image);
		primary.height = ScaledCanvas.scaledImageHeight(primary.image);
		secondary.height = ScaledCanvas.scaledImageHeight(primary.image);

		lastTickMillis = System.currentTimeMillis();
		// longer messages stay longer, but at least 15 seconds
		countdown = (lines[0].length()) / 3;

		// A 60-character title gives 20 seconds; a 30-character one gives 10, raised to 15.
		if (countdown < 15) countdown = 15;

		TextBox.reset();

	}

	private int countdown;
	private int w = 120;
}
