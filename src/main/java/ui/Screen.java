package ui;

import app.canvas.ScaledCanvas;
import app.entity.Listener;
import app.entity.Message2;

import game2.Game;

import lib.NamedList;

/**
 * A screen of the game. It draws its soft command at the bottom right, a popup command where
 * that command stands, and a menu of commands opened with startAt; a tap on one runs it.
 */
public class Screen implements Listener {

	public Message2 softCommand;
	public Message2 popup;
	public NamedList menu;
	public int menuSelected;

	public void paint(ScaledCanvas g) {
		if (softCommand != null) {
			softCommand.x = Game.screenWidth - softCommand.width - 2;
			softCommand.y = Game.screenHeight - softCommand.height - 2;
			softCommand.draw(g);
		}
		if (popup != null) {
			popup.draw(g);
		}
		if (menu != null) {
			for (int i = 0; i < menu.size(); i++) {
				Message2 command = (Message2) menu.elementAt(i);
				command.width = 120;
				command.x = (Game.screenWidth - command.width) / 2;
				command.y = (Game.screenHeight - menu.size() * (command.height + 2)) / 2 + i * (command.height + 2);
				command.selected = i == menuSelected;
				command.draw(g);
			}
		}
	}

	public void update() {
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
		this.menu = menu;
		this.menuSelected = selected;
	}

	public void reload() {
	}

	@Override
	public void handleEvent(int event, Object data) {
	}

	/**
	 * Runs the command under a tap; a tap beside an open menu closes it. Returns whether the tap
	 * was taken.
	 */
	public boolean pointerReleased(int x, int y) {
		if (menu != null) {
			NamedList open = menu;
			menu = null;
			for (int i = 0; i < open.size(); i++) {
				Message2 command = (Message2) open.elementAt(i);
				if (command.contains(x, y)) {
					command.perform();
				}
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
