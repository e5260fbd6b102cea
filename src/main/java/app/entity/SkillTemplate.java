package app.entity;

/**
 * A kind of skill or item option; "#" in its description stands for the level.
 */
public class SkillTemplate {
	public int id;
	public byte type;
	public String description;
}
