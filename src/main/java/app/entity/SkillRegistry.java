/*
 * Holds skills in one static cache labelled VSKILL, stored and looked up by each skill's id.
 */
package app.entity;

import engine.Cache;

public class SkillRegistry {
    public static Cache skillTable = new Cache("VSKILL");

    public static Skill getSkill(short id) {
        return (Skill)skillTable.get(id);
    }

    public static void registerSkill(Skill skill) {
        skillTable.put(skill.id, skill);
    }
}
