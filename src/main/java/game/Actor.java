package game;

import app.canvas.ScaledCanvas;
import app.entity.Item;
import app.entity.MapItem;
import app.entity.Skill;
import app.entity.SpriteAnimator;
import app.entity.Sprite;
import app.entity.TaskMaint;

import engine.GameFont;

import lib.NamedList;

/**
 * A character on the map. The player is the one that getPlayer returns.
 */
public class Actor extends MapObject {

	private static Actor player = new Actor();

	/**
	 * The player's timed effects (EffectTimer).
	 */
	public static NamedList countdowns = new NamedList("countdowns");

	public int id;
	public String name = "";
	public int hp;
	public int mp;
	public long power;
	public long potential;
	public int speed = 4;
	public boolean flying;
	public int actorState;
	public int direction = 1;

	public Actor focus;
	public Mob mobFocus;
	public MapItem itemFocus;
	public Sprite npcFocus;
	public Skill skill;
	public TaskMaint taskMaint;

	public Item[] itemBag = new Item[0];
	public Item[] itemBox = new Item[0];
	public Item[] itemBody = new Item[0];

	/**
	 * What the flying skill sprite (targetPointer) heads for: a mob first, else a character.
	 */
	public MapObject focusPrimary;
	public MapObject focusSecondary;
	public SpriteAnimator targetPointer;
	public boolean hasQueuedAction;
	public Skill queuedSkill;

	public static Actor getPlayer() {
		return player;
	}

	public static void setPlayer(Actor actor) {
		player = actor;
	}

	/**
	 * Focuses a character, mob, item or NPC, and drops the other focuses.
	 */
	public void focusTo(Object object) {
		focus = object instanceof Actor ? (Actor) object : null;
		mobFocus = object instanceof Mob ? (Mob) object : null;
		itemFocus = object instanceof MapItem ? (MapItem) object : null;
		npcFocus = object instanceof Sprite ? (Sprite) object : null;
	}

	/**
	 * Whether an item worn by this character draws with that small image.
	 */
	public boolean isImageInUse(int imageId) {
		for (int i = 0; i < itemBody.length; i++) {
			if (itemBody[i] != null && itemBody[i].itemType.partId == imageId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The skill sprite has arrived.
	 */
	public void onPointerFinished() {
		focusPrimary = null;
		focusSecondary = null;
	}

	/**
	 * Uses the skill that waited while the last one was flying.
	 */
	public void runQueuedAction() {
		hasQueuedAction = false;
		if (queuedSkill != null) {
			Skill next = queuedSkill;
			queuedSkill = null;
			GameState.getInstance().useSkill(next, false);
		}
	}

	public void paint(ScaledCanvas g) {
		for (int i = 0; i < itemBody.length; i++) {
			if (itemBody[i] != null) {
				render.Renderer.draw(g, itemBody[i].itemType.partId, x, y, direction == 1 ? 0 : 2, Layout.defaultAnchor);
			}
		}
		g.setColor(this == player ? 0x3060FF : 0x30A030);
		g.fillRect(x - 6, y - 24, 12, 24);
		GameFont.primaryFont.drawStringWithBorder(g, name, x, y - 38, 2, GameFont.borderFont);
	}
}
