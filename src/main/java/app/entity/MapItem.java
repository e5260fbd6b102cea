package app.entity;

import game.MapObject;

/**
 * An item lying on the map; ownerId -1 means anyone may pick it.
 */
public class MapItem extends MapObject {
	public int itemId;
	public int ownerId = -1;
	public ItemTemplate template;
}
