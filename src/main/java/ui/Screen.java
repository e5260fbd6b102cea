package ui;

import app.canvas.ScaledCanvas;
import app.entity.Command;
import app.entity.Listener;
import app.entity.ScrollController;
import app.entity.ScrollState;

import game2.Game;

import lib.NamedList;

/**
 * A screen of the game. It draws its soft command at the bottom right, a popup command where
 * that command stands, and a menu of commands opened with startAt, scrolled by ScrollController;
 * a tap on one of them runs it.
 */
public class Screen implements Listener {

	public Command softCommand;
	public Command popup;
	public NamedList menu;
	public int menuSelected;

	private static final int ITEM_HEIGHT = 24;
	private final ScrollController scroller = new ScrollController();

	public void paint(ScaledCanvas g) {
		if (softCommand != null) {
			softCommand.x = Game.screenWidth - softCommand.width - 2;
			softCommand.y = Game.screenHeight - softCommand.height - 2;
			softCommand.draw(g);
		}
		if (popup != null) {
			popup.draw(g);
		}
		NamedList open = menu;
		if (open != null) {
			g.save();
			g.clipRect(scroller.viewX, scroller.viewY, scroller.viewWidth, scroller.viewHeight);
			for (int i = 0; i < open.size(); i++) {
				Command command = (Command) open.elementAt(i);
				command.width = scroller.viewWidth;
				command.x = scroller.viewX;
				command.y = scroller.viewY - scroller.snapPos + i * ITEM_HEIGHT;
				command.selected = i == menuSelected;
				command.draw(g);
			}
			g.restore();
		}
	}

	/**
	 * Scrolls the open menu and runs the entry that is tapped.
	 */
	public void update() {
		NamedList open = menu;
		if (open != null) {
			ScrollState state = scroller.poll();
			scroller.animate();
			if (state.index >= 0 && state.index < open.size()) {
				menuSelected = state.index;
				if (state.clicked) {
					menu = null;
					((Command) open.elementAt(state.index)).perform();
				}
			}
		}
	}

	public void onShow() {
	}

	public void onHide() {
		menu = null;
	}

	/**
	 * Opens a menu of commands with one of them selected.
	 */
	public void startAt(NamedList menu, int selected) {
		int height = Math.min(menu.size() * ITEM_HEIGHT, Game.screenHeight - 40);
		scroller.reset();
		scroller.configure(menu.size(), ITEM_HEIGHT, (Game.screenWidth - 120) / 2, (Game.screenHeight - height) / 2, 120, height, true, 1);
		scroller.centerOn(selected * ITEM_HEIGHT);
		scroller.snapPos = scroller.scrollTarget;
		this.menu = menu;
		this.menuSelected = selected;
	}

	public void reload() {
	}

	@Override
	public void handleEvent(int event, Object data) {
	}

	/**
	 * Runs the command under a tap; a tap beside an open menu closes it, one on it is left to
	 * update. Returns whether the tap was taken.
	 */
	public boolean pointerReleased(int x, int y) {
		if (menu != null) {
			if (!scroller.dragging) {
				menu = null;
			}
			return true;
		}
		if (popup != null && popup.contains(x, y)) {
			popup.perform();
			return true;
		}
		if (softCommand != null && softCommand.contains(x, y)) {
			softCommand.perform();
			return true;
		}
		return false;
	}
}
