/*
 * Runs the in-game screen each frame. update turns the touch stick into direction keys, moves the
 * player and reports the moves to the server, and can auto-target the nearest living mob. It then
 * advances the effects, the timers and the flying skill sprite, and centres the camera. paint
 * draws the world shifted by that camera, then the overlays fixed to the screen. The map lists,
 * the effect-text slots and the connection fields are static and shared. Taps and auto-level both
 * go through doDoubleClickToObj, which focuses an object and sends the request that matches it.
 */
package game;

import app.canvas.GameUtils;
import app.canvas.ScaledCanvas;
import app.entity.BaseResources;
import app.entity.Bubble;
import app.entity.Captcha;
import app.entity.Command;
import app.entity.Countdown;
import app.entity.EffectTimer;
import app.entity.Item;
import app.entity.MagicTree;
import app.entity.MapItem;
import app.entity.Skill;
import app.entity.SkillTemplate;
import app.entity.Sprite;
import app.entity.SpriteAnimator;
import app.entity.SpriteFrame;
import app.entity.SpriteSheet;
import app.util.RequestSender;

import com.billing.inapp.InAppBillingManager;
import com.blue.dragonball.MainActivity;

import effects.GameObject;

import engine.GameFont;
import engine.graphics.core.Image;

import game2.Game;
import game2.TouchStick;

import lib.NamedList;

import render.Renderer;

import ui.Screen;

import weldadex.ActionListener;

/**
 * The in-game screen: the map with its characters, mobs, items and magic tree, the effects over
 * them, and the on-screen stick that moves the player. It also holds the connection state, the
 * server list and the effect sheets.
 */
public class GameState extends Screen {

	/**
	 * Made by the first getInstance call; every later call returns this same screen.
	 */
	private static GameState instance;

	public static boolean connected;
	public static String link;
	public static String[] serverHosts;
	public static boolean[] serverTried;
	public static int serverIndex;
	public static int lastServerIndex;
	public static int drawnEffects;
	public static SpriteFrame[] spriteSheets = new SpriteFrame[128];

	/**
	 * Top-left of the view in map pixels, recomputed at the end of each update; paint translates
	 * by its negative, and pointerReleased adds it to screen taps.
	 */
	public static int cameraX;
	public static int cameraY;
	public static int cellSize = 24;
	/**
	 * Zero turns the touch stick off: TouchStick then neither reads touches nor draws, and reports
	 * itself inactive.
	 */
	public static int stickMode = 1;

	public static NamedList charsInMap = new NamedList("charsInMap");
	public static NamedList mobsInMap = new NamedList("mobsInMap");
	public static NamedList itemsInMap = new NamedList("itemsInMap");
	public static NamedList stateCountdowns = new NamedList("stateCountdowns");
	public static Skill[] onScreenSkills = new Skill[5];

	/**
	 * Five slots of rising effect texts; a state of -1 is a free slot, else the frames left.
	 */
	public static int[] effectStates = {-1, -1, -1, -1, -1};
	/**
	 * These arrays run parallel to effectStates by index; a slot's text, position and style only
	 * matter while its state is not -1.
	 */
	public static int[] effectStyles = new int[5];
	public static String[] effectTexts = new String[5];
	public static int[] effectX = new int[5];
	public static int[] effectY = new int[5];

	/**
	 * paint draws infoList's newest message at y 20 and infoCharList's at y 34, both centred.
	 */
	public static InfoList infoList = new InfoList();
	public static InfoList infoCharList = new InfoList();

	public static Image captchaImage;
	public static Image iconImage = GameUtils.loadResourceQuietly("/mainImage/countdownIcon.png");
	public static int iconFrame;
	public static Image stickBase = GameUtils.loadResourceQuietly("/mainImage/stickBase.png");
	public static Image stickKnob = GameUtils.loadResourceQuietly("/mainImage/stickKnob.png");

	/**
	 * Small image 1, the flying skill sprite, in each of its three frames.
	 */
	public static SpriteSheet skillSheet = new SpriteSheet(new int[]{1, 1, 1});

	/**
	 * Any positive value makes update attack the nearest living mob every 20 ticks, but only while
	 * no skill sprite is flying.
	 */
	public int autoLevel;
	public String captcha;
	public String captchaText;
	public Countdown countdownBox;
	public MagicTree magicTree;
	public SkillTemplate[] skillTemplates = new SkillTemplate[0];
	/**
	 * Built lazily in update; Game.setSize clears it so the next update builds one sized for the
	 * new screen.
	 */
	public TouchStick stick;
	/**
	 * Set when the player steps and cleared once the move is sent. While walking, the server gets
	 * one move every 5 ticks, plus one as soon as the keys go idle.
	 */
	private boolean moved;

	public static GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}
		return instance;
	}

	/**
	 * Linear scan of charsInMap; returns null when no id matches, and the earliest match if ids
	 * repeat.
	 */
	public static Actor findChar(int id) {
		for (int i = 0; i < charsInMap.size(); i++) {
			Actor actor = (Actor) charsInMap.elementAt(i);
			if (actor.id == id) {
				return actor;
			}
		}
		return null;
	}

	/**
	 * Focuses the object and acts on it: picks an item, attacks a mob or character with the
	 * current skill, harvests the magic tree.
	 */
	public static void doDoubleClickToObj(MapObject object) {
		// Focus is set for every object, even one that matches none of the branches below.
		Actor player = Actor.getPlayer();
		player.focusTo(object);
		if (object instanceof MapItem) {
			RequestSender.getInstance().pickItem(((MapItem) object).itemId);
		} else if (object instanceof MagicTree) {
			((MagicTree) object).handleEvent(1, null);
		} else if ((object instanceof Mob || object instanceof Actor) && player.skill != null) {
			getInstance().useSkill(player.skill, false);
		} else if (object instanceof Sprite) {
			RequestSender.getInstance().openMenu(((Sprite) object).templateId);
		}
	}

	/**
	 * Shows a text rising from a point of the map, in the style that GameUtils.paintEffects reads.
	 */
	public static void addEffectText(String text, int x, int y, int style) {
		// Takes the first free slot and starts it at 20. update then lowers the state and the y by
		// one each frame, so after 21 frames the state is -1, the text has risen 21 pixels and the
		// slot is free. With all five slots busy, the text is dropped.
		for (int i = 0; i < effectStates.length; i++) {
			if (effectStates[i] == -1) {
				effectTexts[i] = text;
				effectX[i] = x;
				effectY[i] = y;
				effectStyles[i] = style;
				effectStates[i] = 20;
				return;
			}
		}
	}

	/**
	 * Attacks the focused mob, else the focused character, and sends the skill sprite flying
	 * there; a skill used while one is flying waits for it.
	 */
	public void useSkill(Skill skill, boolean queued) {
		Actor player = Actor.getPlayer();
		// While a skill sprite is still flying, a direct use is only stored as the queued skill; a
		// call with queued true skips this check and attacks at once.
		if (player.targetPointer != null && !queued) {
			player.hasQueuedAction = true;
			player.queuedSkill = skill;
			return;
		}
		player.skill = skill;
		NamedList mobs = new NamedList("attackMobs");
		NamedList chars = new NamedList("attackChars");
		// Only one target is sent, and the focused mob wins over a focused character. With
		// neither, the skill still becomes current, but nothing is sent and lastUsed is left as it
		// was.
		if (player.mobFocus != null) {
			mobs.addElement(player.mobFocus);
		} else if (player.focus != null) {
			chars.addElement(player.focus);
		} else {
			return;
		}
		skill.lastUsed = System.currentTimeMillis();
		player.focusPrimary = player.mobFocus;
		player.focusSecondary = player.focus;
		// The sprite starts halfway up the player, since y is the foot, with a delay counter of
		// 30. As targetPointer it makes later uses queue, and it stops auto-level until it is
		// cleared.
		SpriteAnimator animator = new SpriteAnimator(player, skillSheet);
		animator.currentX = player.x;
		animator.currentY = player.y - player.height / 2;
		animator.delayCounter = 30;
		player.targetPointer = animator;
		RequestSender.getInstance().attack(mobs, chars, player.y);
	}

	/**
	 * Eats the first bean in the bag.
	 */
	public void useHP() {
		// Sends the bag index of the first item whose type is 6; nothing is sent when none
		// matches.
		Item[] bag = Actor.getPlayer().itemBag;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] != null && bag[i].itemType.type == 6) {
				RequestSender.getInstance().configItem((byte) 0, (byte) i);
				return;
			}
		}
	}

	public void chat(String text) {
		RequestSender.getInstance().chat(text);
	}

	@Override
	public void onShow() {
		// Rebuilt on each show; the soft key calls handleEvent with event 1, which opens the menu.
		softCommand = new Command(BaseResources.menu, this, 1, null);
		super.onShow();
	}

	/**
	 * Reconnects to the server.
	 */
	@Override
	public void reload() {
		Game.connect();
	}

	@Override
	public void handleEvent(int event, Object data) {
		// Event 1 builds one command per menu entry with event 100 plus its index; those events
		// come back here. With the two default entries they are 100 and 101, and 102 fails the
		// bound check and is ignored.
		if (event == 1) {
			NamedList menu = new NamedList("menu");
			for (int i = 0; i < MenuData.menuItems.length; i++) {
				menu.addElement(new Command(MenuData.menuItems[i], this, 100 + i, null));
			}
			startAt(menu, 0);
		} else if (event >= 100 && event - 100 < MenuData.menuItems.length) {
			String entry = MenuData.menuItems[event - 100];
			// Entries are matched by their string, so any entry that is neither top-up nor chat
			// runs the mod action.
			if (BaseResources.topUpGems.equals(entry)) {
				InAppBillingManager.getInstance().buy(InAppBillingManager.getInstance().getProductIds()[0]);
			} else if (BaseResources.chat.equals(entry)) {
				MainActivity.inputPanel.show();
			} else {
				// the mod's entry, put in front of the game's
				ActionListener.muaban();
			}
		}
	}

	@Override
	public void update() {
		Actor player = Actor.getPlayer();
		if (stick == null) {
			stick = new TouchStick();
		}
		// The stick writes Game.directionHeld before movePlayer reads it, so a drag moves the
		// player in the same frame.
		stick.update();
		movePlayer(player);
		// Picks the living mob (hp above 0) closest to the player; with mobs at 30 and 50 pixels
		// the 30 one is chosen, and on a tie the earlier one in the list stays.
		if (autoLevel > 0 && Game.tick % 20 == 0 && player.targetPointer == null) {
			Mob nearest = null;
			for (int i = 0; i < mobsInMap.size(); i++) {
				Mob mob = (Mob) mobsInMap.elementAt(i);
				if (mob.hp > 0 && (nearest == null || Log.distance(player.x, player.y, mob.x, mob.y) < Log.distance(player.x, player.y, nearest.x, nearest.y))) {
					nearest = mob;
				}
			}
			if (nearest != null) {
				doDoubleClickToObj(nearest);
			}
		}
		if (magicTree != null) {
			magicTree.update();
		}
		// Walked backwards with a size check, since an update may remove objects from the list and
		// leave a later index out of range.
		for (int i = GameObject.objects.size() - 1; i >= 0; i--) {
			if (i < GameObject.objects.size()) {
				((GameObject) GameObject.objects.elementAt(i)).update();
			}
		}
		for (int i = 0; i < effectStates.length; i++) {
			if (effectStates[i] >= 0) {
				effectStates[i]--;
				effectY[i]--;
			}
		}
		if (countdownBox != null) {
			countdownBox.tick();
		}
		// Backwards for the same reason: a tick may remove its own timer.
		for (int i = Actor.countdowns.size() - 1; i >= 0; i--) {
			((EffectTimer) Actor.countdowns.elementAt(i)).tick();
		}
		for (int i = stateCountdowns.size() - 1; i >= 0; i--) {
			((EffectTimer) stateCountdowns.elementAt(i)).tick();
		}
		if (player.targetPointer != null) {
			player.targetPointer.updatePosition();
		}
		// Centres on the player but keeps the view inside the map. With a screen 240 wide and an
		// 800-pixel map, x 100 gives min(-20, 560), which max raises to 0. A map narrower than the
		// screen also pins the camera at 0.
		cameraX = Math.max(0, Math.min(player.x - Game.screenWidth / 2, GameMap.pxw - Game.screenWidth));
		cameraY = Math.max(0, Math.min(player.y - Game.screenHeight / 2, GameMap.pxh - Game.screenHeight));
		super.update();
	}

	// Direction keys 4, 6, 2 and 8 move left, right, up and down; the server hears of each move.
	private void movePlayer(Actor player) {
		// Opposing keys cancel out, so holding 4 and 6 gives dx 0. Facing changes only on
		// horizontal movement, so walking up or down keeps the last facing.
		int dx = (Game.directionHeld[6] ? 1 : 0) - (Game.directionHeld[4] ? 1 : 0);
		int dy = (Game.directionHeld[8] ? 1 : 0) - (Game.directionHeld[2] ? 1 : 0);
		if (dx != 0 || dy != 0) {
			if (dx != 0) {
				player.direction = dx;
			}
			// Clamped to the map in pixels. x 5 with speed 8 walking left gives -3, held at 0. The
			// inner max keeps the bound at 0 when the map has no width.
			player.x = Math.max(0, Math.min(player.x + dx * player.speed, Math.max(0, GameMap.pxw - 1)));
			player.y = Math.max(0, Math.min(player.y + dy * player.speed, Math.max(0, GameMap.pxh - 1)));
			moved = true;
		}
		if (moved && (Game.tick % 5 == 0 || dx == 0 && dy == 0)) {
			moved = false;
			RequestSender.getInstance().move();
		}
	}

	@Override
	public void paint(ScaledCanvas g) {
		Actor player = Actor.getPlayer();
		// The fill is in screen space; the translate after it makes everything up to the reverse
		// translate draw in map pixels.
		g.setColor(0x78C8F0);
		g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		g.translate(-cameraX, -cameraY);
		for (int row = 0; row < GameMap.tmh; row++) {
			for (int column = 0; column < GameMap.tmw; column++) {
				int type = GameMap.tiles[row * GameMap.tmw + column];
				// Only tiles with either bit of 0x4002 are filled, those with bit 2 in one colour
				// and the rest in the other; every other tile shows the background.
				if ((type & 0x4002) != 0) {
					g.setColor((type & 2) != 0 ? 0x8B5A2B : 0x3C8C3C);
					g.fillRect(column * GameMap.SIZE, row * GameMap.SIZE, GameMap.SIZE, GameMap.SIZE);
				}
			}
		}
		for (int i = 0; i < itemsInMap.size(); i++) {
			MapItem item = (MapItem) itemsInMap.elementAt(i);
			Renderer.drawImage(g, item.template.iconId, item.x, item.y, 0, Layout.defaultAnchor);
			if (item == player.itemFocus) {
				g.setColor(0xFFFF00);
				g.drawInsetRect(item.x - 8, item.y - 16, 16, 16);
			}
		}
		if (magicTree != null) {
			magicTree.render(g);
		}
		// Draw order sets the layers: items, tree, mobs, other characters, the player, bubbles,
		// effect objects, the skill sprite, then texts on top.
		for (int i = 0; i < mobsInMap.size(); i++) {
			((Mob) mobsInMap.elementAt(i)).paint(g);
		}
		for (int i = 0; i < charsInMap.size(); i++) {
			((Actor) charsInMap.elementAt(i)).paint(g);
		}
		player.paint(g);
		for (int i = 0; i < Bubble.bubbles.size(); i++) {
			((Bubble) Bubble.bubbles.elementAt(i)).paint(g);
		}
		for (int i = 0; i < GameObject.objects.size(); i++) {
			((GameObject) GameObject.objects.elementAt(i)).draw(g);
		}
		if (player.targetPointer != null) {
			player.targetPointer.draw(g);
		}
		GameUtils.paintEffects(g);
		// Undoes the camera translation; everything drawn below stays fixed to the screen.
		g.translate(cameraX, cameraY);
		if (captcha != null) {
			Captcha.render(g, player.x, player.y);
		}
		if (countdownBox != null) {
			countdownBox.draw(g);
		}
		// Timers run right to left, 25 pixels apart from screenWidth - 15; labels run down from y
		// 60, 14 pixels apart.
		for (int i = 0; i < Actor.countdowns.size(); i++) {
			((EffectTimer) Actor.countdowns.elementAt(i)).drawTimer(g, Game.screenWidth - 15 - i * 25, 60);
		}
		for (int i = 0; i < stateCountdowns.size(); i++) {
			((EffectTimer) stateCountdowns.elementAt(i)).drawLabel(g, 5, 60 + i * 14);
		}
		GameFont.primaryFont.drawStringWithBorder(g, GameMap.mapName, 5, 5, 0, GameFont.borderFont);
		infoList.paint(g, 20);
		infoCharList.paint(g, 34);
		if (stick != null) {
			stick.draw(g);
		}
		super.paint(g);
	}

	/**
	 * Taps on the map act on what lies under them: a bubble's command, else the nearest object.
	 */
	@Override
	public boolean pointerReleased(int x, int y) {
		// touching is still set here after a drag, because the stick clears it only in its next
		// update; so releasing the stick is not taken as a map tap.
		if (super.pointerReleased(x, y) || stick != null && stick.isActive()) {
			return true;
		}
		int worldX = x + cameraX;
		int worldY = y + cameraY;
		// Bubbles come before objects, and the first visible bubble under the tap wins.
		for (int i = 0; i < Bubble.bubbles.size(); i++) {
			Bubble bubble = (Bubble) Bubble.bubbles.elementAt(i);
			if (bubble.visible && bubble.contains(worldX, worldY)) {
				bubble.action.perform();
				return true;
			}
		}
		MapObject nearest = null;
		// Keeps the object whose truncated distance to the tap is under 24, measured to the middle
		// of its height. Lists are searched items, mobs, then characters; only a strictly smaller
		// distance replaces the best, so on a tie the earlier list wins.
		int best = 24;
		NamedList[] lists = {itemsInMap, mobsInMap, charsInMap};
		for (int l = 0; l < lists.length; l++) {
			for (int i = 0; i < lists[l].size(); i++) {
				MapObject object = (MapObject) lists[l].elementAt(i);
				int distance = Log.distance(worldX, worldY, object.x, object.y - object.height / 2);
				if (distance < best) {
					best = distance;
					nearest = object;
				}
			}
		}
		// The tree is chosen only when no object is near enough.
		if (nearest == null && magicTree != null && Log.distance(worldX, worldY, magicTree.x, magicTree.y - magicTree.height / 2) < 24) {
			nearest = magicTree;
		}
		if (nearest != null) {
			doDoubleClickToObj(nearest);
			return true;
		}
		return false;
	}

	/**
	 * Recent messages, each shown for five seconds.
	 */
	public static class InfoList {

		/**
		 * Each entry is an Object array of text, colour and the time it was added in milliseconds,
		 * kept oldest first.
		 */
		private final NamedList entries = new NamedList("info");

		public void add(String text, int color) {
			entries.addElement(new Object[]{text, Integer.valueOf(color), Long.valueOf(System.currentTimeMillis())});
		}

		public void add(String text, Actor actor, boolean end) {
			// With end set the name follows the text, else it leads as "name: text"; both are
			// white.
			add(end ? text + " " + actor.name : actor.name + ": " + text, 0xFFFFFF);
		}

		public void paint(ScaledCanvas g, int y) {
			// Entries expire only here, while painting. Entries added at 0 s and 3 s and painted
			// at 6 s: the first is dropped, and the second is drawn until 8 s. Only the newest
			// entry is shown.
			while (!entries.isEmpty() && System.currentTimeMillis() - (Long) ((Object[]) entries.firstElement())[2] > 5000) {
				entries.removeElementAt(0);
			}
			if (!entries.isEmpty()) {
				Object[] entry = (Object[]) entries.lastElement();
				new GameFont((Integer) entry[1]).drawStringWithBorder(g, (String) entry[0], Game.screenWidth / 2, y, 2, GameFont.borderFont);
			}
		}

		public String last() {
			// Returns the newest text, even one past five seconds that no paint has pruned yet.
			return entries.isEmpty() ? null : (String) ((Object[]) entries.lastElement())[0];
		}
	}
}
