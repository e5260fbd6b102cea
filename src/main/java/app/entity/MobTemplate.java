package app.entity;

/**
 * A kind of mob: the small image kind it draws with and its base stats.
 */
public class MobTemplate {
	public int templateId;
	public int minHp;
	public int attack;
	public int defense;
}
