package app.entity;

/**
 * What an item is: its icon and worn part (small image ids), type and level.
 */
public class ItemTemplate {
	public short id;
	public short iconId;
	public short partId;
	public byte type;
	public int level;
	public String name;
}
