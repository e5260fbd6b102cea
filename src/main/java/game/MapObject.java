package game;

/**
 * Anything placed on the map: its position (the middle of its foot) and size.
 */
public class MapObject {
	public int x;
	public int y;
	public int width = 24;
	public int height = 24;
}
