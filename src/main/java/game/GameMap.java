package game;

import lib.NamedList;

/**
 * The current map: tmw by tmh tiles of 24 pixels, stored row by row as type flags.
 */
public class GameMap {

	public static final int SIZE = 24;

	public static String mapName = "";
	public static int tmw;
	public static int tmh;
	public static int pxw;
	public static int pxh;
	public static int[] tiles = new int[0];
	public static NamedList goList = new NamedList("goList");

	public static void setMap(String name, int width, int height, int[] types) {
		mapName = name;
		tmw = width;
		tmh = height;
		tiles = types;
		pxw = width * SIZE;
		pxh = height * SIZE;
	}

	/**
	 * Whether the tile at column x, row y has all the bits of type.
	 */
	public static boolean tileTypeAt(int x, int y, int type) {
		return x >= 0 && y >= 0 && x < tmw && y < tmh && (tiles[y * tmw + x] & type) == type;
	}

	/**
	 * The type flags of the tile under a pixel; 0 outside the map.
	 */
	public static int tileTypeAtPixel(int x, int y) {
		int column = x / SIZE;
		int row = y / SIZE;
		return x < 0 || y < 0 || column >= tmw || row >= tmh ? 0 : tiles[row * tmw + column];
	}

	/**
	 * The top pixel of the tile row holding y.
	 */
	public static int tileYofPixel(int y) {
		return y / SIZE * SIZE;
	}
}
