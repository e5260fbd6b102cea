package plugin;

import game.Actor;
import game.GameState2;

public class InfoMe {
	public static void addInfo(String str, int color) {

		// Appends to the shared info list, passing the colour through as given.
		GameState2.infoList.add(str,color);
	}

	public static void addInfoWithChar(String str, Actor chart, boolean end) {
		GameState2.infoCharList.add(str, chart,end);
		
	}
}
