/*
 * Static pass-throughs to Game: pointer events go to its pointer handler, the open3Hour flag is
 * read and written directly, and menus and OK dialogs open through Game's screen and dialog calls.
 */
package plugin;

import game2.Game;

import lib.NamedList;

public class GameCanvas {

	public static void onPointerDragged(int x, int y) {
		Game.getPointerHandler().pointerDragged(x, y);
	}
	
	public static void onPointerPressed(int x, int y) {
		Game.getPointerHandler().pointerPressed(x, y);
	}
	
	public static void onPointerReleased(int x, int y) {
		Game.getPointerHandler().pointerReleased(x, y);
	}
	
	public static void open3Hour(boolean is) {
		Game.open3Hour = is;
	}
	
	public static boolean open3Hour() {
		return Game.open3Hour;
		
	}

	public static void startAt(NamedList menu, int counti) {
		Game.screen.startAt(menu, counti);
	}

	public static void startOKDlg(String string) {
		Game.showOkDialog(string);
		
	}
	
}
