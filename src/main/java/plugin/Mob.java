/*
 * Toggles a freeze of monster templates. A call snapshots templateId, minHp, attack and defense of
 * each entry in game.Mob.templates into a private array, and every call flips the frozen flag.
 * Those fields are zeroed while the flag is on and restored from the snapshot when it is off. The
 * other methods read single fields of a game.Mob.
 */
package plugin;

import app.entity.MobTemplate;


public class Mob {
private static MobTemplate[] mobTemplates;
private static boolean frozen = false;
public static void freeze() {
	MobTemplate[] templates = mobTemplates();
	// A new snapshot is taken only on the first call or when the template count changes; otherwise
	// the earlier snapshot is reused.
	if (mobTemplates == null) {
		mobTemplates = new MobTemplate[templates.length];
		for (int i = 0; i < templates.length; i++) {
			mobTemplates[i] = new MobTemplate();
			if(templates[i]!=null) {
				mobTemplates[i].templateId = templates[i].templateId;
				mobTemplates[i].minHp = templates[i].minHp;
				mobTemplates[i].attack = templates[i].attack;
				mobTemplates[i].defense = templates[i].defense;
			}
		}
	} else if (mobTemplates.length != templates.length){
		mobTemplates = new MobTemplate[templates.length];
		for (int i = 0; i < templates.length; i++) {
			mobTemplates[i] = new MobTemplate();
			if(templates[i]!=null) {
				mobTemplates[i].templateId = templates[i].templateId;
				mobTemplates[i].minHp = templates[i].minHp;
				mobTemplates[i].attack = templates[i].attack;
				mobTemplates[i].defense = templates[i].defense;
			}
		}
	}
	// The flag flips before the loop, so the loop applies the new state; null entries in the
	// game's array are skipped.
	frozen = !frozen;
	GameCanvas.startOKDlg((frozen ? "Đã bật" : "Đã tắt") + " đóng băng quái");

	for (int i = 0; i < mobTemplates.length; i++) {
		MobTemplate temp = templates[i];
		MobTemplate origin = mobTemplates[i];
		if(temp != null && origin != null) {
			if (frozen) {
				temp.templateId = 0;
				temp.minHp = 0;
				temp.attack = 0;
				temp.defense = 0;
			} else {
				temp.templateId = origin.templateId;
				temp.minHp = origin.minHp;
				temp.attack = origin.attack;
				temp.defense = origin.defense;
			}
		}
	}
}

public static int hp(game.Mob me) {

	return me.hp;

}
public static byte levelBoss(game.Mob me) {
	return me.level;
}
public static MobTemplate[] mobTemplates() {
	return game.Mob.templates;
}
public static int status(game.Mob me) {
	return me.status;
}
public static int x(game.Mob me) {
	
	return me.x;
}   
public static int y(game.Mob me) {
	return me.y;
}
}
