/*
 * Appends an info line to a GameState list, either with a colour or tied to an actor with an end
 * flag.
 */
package plugin;

import game.Actor;
import game.GameState;

public class InfoMe {
	public static void addInfo(String str, int color) {

		GameState.infoList.add(str,color);
	}

	public static void addInfoWithChar(String str, Actor chart, boolean end) {
		GameState.infoCharList.add(str, chart,end);
		
	}
}
