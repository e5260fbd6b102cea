package app.entity;

/**
 * A skill the player has: usable again once cooldown milliseconds have passed since lastUsed.
 */
public class Skill {
	public short id;
	public int cooldown;
	public long lastUsed;
}
