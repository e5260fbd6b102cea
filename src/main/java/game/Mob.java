/*
 * A map monster whose sprite comes from its template by index, with an HP bar and a level label
 * drawn above its head.
 */
package game;

import app.canvas.ScaledCanvas;
import app.entity.MobTemplate;

import engine.GameFont;

import render.Renderer;

/**
 * A monster on the map; its template sets its kind of sprite and its base stats.
 */
public class Mob extends MapObject {

	public static MobTemplate[] templates = new MobTemplate[0];

	public int id;
	public int templateIndex;
	public int hp;
	public int maxHp;
	public byte level;
	public int status;

	public MobTemplate template() {
		// An index outside the array gives null; paint then skips the sprite but still draws the
		// bar and label.
		return templateIndex >= 0 && templateIndex < templates.length ? templates[templateIndex] : null;
	}

	public void paint(ScaledCanvas g) {
		MobTemplate template = template();
		if (template != null) {
			Renderer.draw(g, template.templateId, x, y, 0, Layout.defaultAnchor);
		}
		if (maxHp > 0) {
			g.setColor(0x000000);
			g.fillRect(x - 12, y - height - 6, 24, 3);
			g.setColor(0xFF0000);
			// The bar's width scales to 24 pixels: hp 30 of 120 gives 6, and a negative hp draws
			// an empty bar.
			g.fillRect(x - 12, y - height - 6, 24 * Math.max(0, hp) / maxHp, 3);
		}
		if (level > 0) {
			GameFont.alertFont.drawString(g, "Lv" + level, x, y - height - 18, 2);
		}
	}
}
