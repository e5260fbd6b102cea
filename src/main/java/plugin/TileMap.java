/*
 * Map queries for the plugin. Name, tile grid, dimensions and tile lookups come from GameMap,
 * while mapID and zoneID always return 0. getTileHeight and checkIndexMap look for tiles whose
 * type has any bit of 0x4002 set.
 */
package plugin;

import game.GameMap;

public class TileMap {
	public static int mapID() {
		return 0;

	}

	public static String mapName() {
		return GameMap.mapName;
	}
	
	public static int zoneID() {
		return 0;

	}
	
	/**
	 * Treats the presence of a magic tree as the test for being at home.
	 */
	public static boolean isHome() {
		return GameScr.magicTree() != null;
	}

	public static final boolean tileTypeAt(int x, int y, int type) {
		return GameMap.tileTypeAt(x, y, type);
	}

	public static final int tileTypeAtPixel(int x, int y) {
		return GameMap.tileTypeAtPixel(x, y);
	}

	public static final int tileYofPixel(int y) {
		return GameMap.tileYofPixel(y);
	}

	public static final int[] tiles() {
		return GameMap.tiles;
	}

	public static final int pxw() {
		return GameMap.pxw;
	}

	public static final int tmh() {
		return GameMap.tmh;
	}

	public static final int tmw() {
		return GameMap.tmw;
	}
	public static final int pxh() {
		return GameMap.pxh;
	}
	
	public static final int size() {
		return GameMap.SIZE;
	}
	
	/**
	 * Returns the smallest row index holding a matching tile outside the first and last columns,
	 * or tmh() when there is none. Here x walks rows and y walks columns, so with tmw 10, row 2
	 * column 3 is index 23.
	 */
	public static int getTileHeight() {
		int highestBlockedRow = tmh();

		for (int x = 0; x < tmh(); x++) {
			for (int y = 0; y < tmw(); y++) {
				int index = x * tmw() + y;
				int tileType = tiles()[index];

				// the first and last columns are ignored
				if (y == 0 || y == tmw() - 1)
					continue;

				if ((tileType & 0x4002) != 0) {
					if (x < highestBlockedRow)
						highestBlockedRow = x;
				}
			}
		}
		return highestBlockedRow;
	}

	/**
	 * Returns y unchanged when the tile 24 pixels above matches. Otherwise y is converted by
	 * tileYofPixel and probed upward in 24-pixel steps up to 216, then downward up to 96. The
	 * first match inside the map bounds is returned, or the converted y if nothing matches.
	 */
	public static int checkIndexMap(int x, int y) {
		if ((TileMap.tileTypeAtPixel(x, y - 24) & 0x4002) != 0)
			return y;
		y = TileMap.tileYofPixel(y);
		for (int i = 24; i < 240; i += 24) {
			int tile = TileMap.tileTypeAtPixel(x, y - i);
			if (y - i > 0 && (tile & 0x4002) != 0)
				return y - i;
		}
		for (int i = 24; i < 120; i += 24) {
			int tile = TileMap.tileTypeAtPixel(x, y + i);
			if (y + i < TileMap.pxh() && (tile & 0x4002) != 0)
				return y + i;
		}
		return y;
	}
}
