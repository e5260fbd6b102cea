/*
 * Pairs a level with a skill template taken from the shared game state, and builds display text by
 * replacing or removing markers in the template description. The range label also appends a level
 * span whose width depends on the template type.
 */
package app.entity;

import app.util.TextUtil;

import game.GameState;

public class SkillRank {

	public int level;
	public SkillTemplate template;
	public byte kind;

	public SkillRank() {
	}

	public SkillRank(final int templateIndex, final int level) {
		this.level = level;
		// templateIndex must be a valid index into the game state's skill template array, or array
		// indexing throws.
		this.template = GameState.getInstance().skillTemplates[templateIndex];
	}

	public String levelLabel() {
		// Each "#" becomes the level, so "+#% attack" at level 7 reads "+7% attack".
		return TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level));
	}

	public String effectLabel() {
		// Removes every "+#" outright, so "+#% attack" becomes "% attack".
		return TextUtil.replaceAll(this.template.description, "+#", "");
	}

	public String unitLabel() {
		return TextUtil.replaceAll(this.template.description, "$", "");
	}

	// Appends the level span covered by this rank; the span width depends on the template type
	public String levelRangeLabel() {
		String s = null;

		if (this.template.type == 0
				|| this.template.type == 1
				|| this.template.type == 21
				|| this.template.type == 22
				|| this.template.type == 23
				|| this.template.type == 24
				|| this.template.type == 25
				|| this.template.type == 26) {
			// Span width 50: level 100 gives "(51-100)".
			s = TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level))
					+ " (" + (this.level - 50 + 1) + "-" + this.level + ")";
		} else if (this.template.type == 6
				|| this.template.type == 7
				|| this.template.type == 8
				|| this.template.type == 9
				|| this.template.type == 19) {
			// Span width 10: level 30 gives "(21-30)".
			s = TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level))
					+ " (" + (this.level - 10 + 1) + "-" + this.level + ")";
		} else if (this.template.type == 2
				|| this.template.type == 3
				|| this.template.type == 4
				|| this.template.type == 5
				|| this.template.type == 10
				|| this.template.type == 11
				|| this.template.type == 12
				|| this.template.type == 13
				|| this.template.type == 14
				|| this.template.type == 15
				|| this.template.type == 17
				|| this.template.type == 18
				|| this.template.type == 20) {
			// Span width 5: level 12 gives "(8-12)". A level below the width yields a lower bound
			// of zero or less.
			s = TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level))
					+ " (" + (this.level - 5 + 1) + "-" + this.level + ")";
		} else if (this.template.type == 16) {
			s = TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level))
					+ " (" + (this.level - 3 + 1) + "-" + this.level + ")";
		} else {
			// Types outside every listed group get the level substitution with no span.
			s = TextUtil.replaceAll(this.template.description, "#", String.valueOf(this.level));
		}

		return s;
	}
}
