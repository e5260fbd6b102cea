/*
 * Implements the connection callbacks, and each one posts its work to the game loop. Connect and
 * close events set GameState.connected and may reconnect. Each message is decoded by its command
 * number into the player, the map lists, templates, the magic tree, timers or screens. Every case
 * reads its fields in the order and widths the server writes them, so a field must be read even
 * when its value goes unused. A truncated message throws IOException, which is printed, and fields
 * set before the failure keep their new values.
 */
package app.util;

import app.canvas.GameUtils;
import app.entity.Command;
import app.entity.Countdown;
import app.entity.EffectTimer;
import app.entity.Item;
import app.entity.ItemRegistry;
import app.entity.ItemTemplate;
import app.entity.MagicTree;
import app.entity.MapItem;
import app.entity.MobTemplate;
import app.entity.Skill;
import app.entity.SkillRegistry;
import app.entity.SpriteFrame;

import engine.graphics.core.Image;

import game.Actor;
import game.GameMap;
import game.GameState;
import game.Mob;
import game.Profile;
import game.ScrollScreen;

import game2.Game;

import net.MessageHandler;
import net.Packet;

import render.Renderer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the server's messages into the game state. Messages arrive on the connection's thread
 * and are applied in the game loop.
 */
public class ServerHandler implements MessageHandler {

	/**
	 * Marks the game connected and lifts connectionBlocked.
	 */
	@Override
	public void onConnected(boolean autoReconnect) {
		Game.post(() -> {
			GameState.connected = true;
			Options.connectionBlocked = false;
		});
	}

	/**
	 * The connection failed or closed at once: try the next server.
	 */
	@Override
	public void onClosed(boolean autoReconnect) {
		Game.post(() -> {
			GameState.connected = false;
			// Reconnects only when the caller asked for it; otherwise the game is left
			// disconnected.
			if (autoReconnect) {
				GameUtils.connectServer(true);
			}
		});
	}

	/**
	 * The connection dropped after it had been up: reconnect.
	 */
	@Override
	public void onTimedOut(boolean autoReconnect) {
		Game.post(() -> {
			GameState.connected = false;
			if (autoReconnect) {
				GameUtils.reconnect(true);
			}
		});
	}

	@Override
	public void onMessage(Packet packet) {
		Game.post(() -> {
			try {
				read(packet.command, packet.getInput());
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * An unknown command matches no case and reads nothing, so the rest of its packet is ignored.
	 */
	private static void read(int command, DataInputStream in) throws IOException {
		GameState state = GameState.getInstance();
		Actor player = Actor.getPlayer();
		switch (command) {
			case 1: // the player
				player.id = in.readInt();
				player.name = in.readUTF();
				player.x = in.readShort();
				player.y = in.readShort();
				player.hp = in.readInt();
				player.mp = in.readInt();
				player.power = in.readLong();
				player.potential = in.readLong();
				player.speed = in.readByte();
				// Every player message replaces the TaskMaint with a new one.
				player.taskMaint = new app.entity.TaskMaint();
				player.taskMaint.id = in.readInt();
				break;
			case -32: { // the map, where the player arrives: name, size in tiles, each tile's type flags
				String name = in.readUTF();
				int width = in.readShort();
				int height = in.readShort();
				// The tile count is width times height shorts, so a 20 by 15 map reads 300.
				int[] tiles = new int[width * height];
				for (int i = 0; i < tiles.length; i++) {
					tiles[i] = in.readShort();
				}
				GameMap.setMap(name, width, height, tiles);
				// Arriving while the travel screen is up returns to the game screen.
				if (Game.screen == ScrollScreen.instance) {
					Game.setScreen(state);
				}
				break;
			}
			case 2: // the other characters
				// This message and the mob, item and bag messages each replace their whole list
				// rather than merging into it.
				GameState.charsInMap.removeAllElements();
				for (int n = in.readByte(), i = 0; i < n; i++) {
					Actor actor = new Actor();
					actor.id = in.readInt();
					actor.name = in.readUTF();
					actor.x = in.readShort();
					actor.y = in.readShort();
					actor.hp = in.readInt();
					GameState.charsInMap.addElement(actor);
				}
				break;
			case 3: // mob templates, then the mobs
				Mob.templates = new MobTemplate[in.readByte()];
				for (int i = 0; i < Mob.templates.length; i++) {
					MobTemplate template = new MobTemplate();
					template.templateId = in.readShort();
					template.minHp = in.readInt();
					template.attack = in.readInt();
					template.defense = in.readInt();
					Mob.templates[i] = template;
				}
				GameState.mobsInMap.removeAllElements();
				for (int n = in.readByte(), i = 0; i < n; i++) {
					Mob mob = new Mob();
					mob.id = in.readInt();
					mob.templateIndex = in.readByte();
					mob.x = in.readShort();
					mob.y = in.readShort();
					mob.hp = in.readInt();
					mob.maxHp = in.readInt();
					mob.level = in.readByte();
					mob.status = in.readByte();
					GameState.mobsInMap.addElement(mob);
				}
				break;
			case 4: // item templates
				for (int n = in.readShort(), i = 0; i < n; i++) {
					ItemTemplate template = new ItemTemplate();
					template.id = in.readShort();
					template.iconId = in.readShort();
					template.partId = in.readShort();
					template.type = in.readByte();
					template.level = in.readShort();
					template.name = in.readUTF();
					ItemRegistry.addTemplate(template);
				}
				break;
			case 5: // items on the ground
				GameState.itemsInMap.removeAllElements();
				for (int n = in.readByte(), i = 0; i < n; i++) {
					MapItem item = new MapItem();
					item.itemId = in.readInt();
					// The template is looked up in ItemRegistry, which command 4 fills.
					item.template = ItemRegistry.findTemplate(in.readShort());
					item.ownerId = in.readInt();
					item.x = in.readShort();
					item.y = in.readShort();
					GameState.itemsInMap.addElement(item);
				}
				break;
			case 6: // the bag; an empty slot has template -1
				player.itemBag = new Item[in.readByte()];
				for (int i = 0; i < player.itemBag.length; i++) {
					// All three fields are read for every slot, even an empty one, to keep the
					// stream aligned. Empty slots stay null.
					short templateId = in.readShort();
					int count = in.readInt();
					int defense = in.readInt();
					if (templateId >= 0) {
						Item item = new Item();
						item.itemType = ItemRegistry.findTemplate(templateId);
						item.count = count;
						item.defense = defense;
						player.itemBag[i] = item;
					}
				}
				break;
			case 7: // the magic tree: place, kind, level, beans, cooldown, where each bean hangs, upgrading
				readMagicTree(state, in);
				break;
			case 8: // regions of small images
				for (int n = in.readShort(), i = 0; i < n; i++) {
					int kind = in.readShort();
					// Reads five shorts per kind. MagicTree and readMagicTree use index 3 as the
					// width and index 4 as the height.
					Renderer.bounds[kind] = new int[]{in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort()};
				}
				break;
			case 9: // effect sheets
				for (int n = in.readByte(), i = 0; i < n; i++) {
					// The index is read unsigned, from 0 to 255, and stored one lower, so index 1
					// fills slot 0.
					int index = in.readByte() & 255;
					SpriteFrame.Frame[] frames = new SpriteFrame.Frame[in.readByte()];
					for (int f = 0; f < frames.length; f++) {
						frames[f] = new SpriteFrame.Frame(in.readShort(), in.readShort(), in.readShort());
					}
					GameState.spriteSheets[index - 1] = new SpriteFrame(frames);
				}
				break;
			case 10: { // an item was picked up
				int itemId = in.readInt();
				int pickerId = in.readInt();
				// Walks backwards so that removing an element does not skip the next one.
				for (int i = GameState.itemsInMap.size() - 1; i >= 0; i--) {
					MapItem item = (MapItem) GameState.itemsInMap.elementAt(i);
					if (item.itemId == itemId) {
						GameState.itemsInMap.removeElementAt(i);
						if (player.itemFocus == item) {
							player.itemFocus = null;
						}
						// Only the player's own pickup is announced, in yellow.
						if (pickerId == player.id) {
							GameState.infoList.add(item.template.name, 0xFFFF00);
						}
					}
				}
				break;
			}
			case 12: { // a character moved
				int id = in.readInt();
				Actor actor = id == player.id ? player : GameState.findChar(id);
				// Coordinates are read even when the id is unknown, so the stream stays aligned.
				int x = in.readShort();
				int y = in.readShort();
				if (actor != null) {
					actor.x = x;
					actor.y = y;
				}
				break;
			}
			case 13: { // a mob's hp changed
				int id = in.readInt();
				int hp = in.readInt();
				for (int i = 0; i < GameState.mobsInMap.size(); i++) {
					Mob mob = (Mob) GameState.mobsInMap.elementAt(i);
					if (mob.id == id) {
						// Shows the change as floating text: a mob going from 500 to 420 hp shows
						// "-80".
						GameState.addEffectText(String.valueOf(hp - mob.hp), mob.x, mob.y - mob.height, 2);
						mob.hp = hp;
					}
				}
				break;
			}
			case 14: { // travel to another place
				ScrollScreen travel = ScrollScreen.getInstance();
				travel.mode = in.readByte();
				travel.totalSeconds = in.readShort();
				Profile.getInstance().boostCharges = in.readByte();
				// Elapsed time restarts now, so the countdown covers totalSeconds from arrival.
				travel.elapsedSeconds = 0;
				travel.lastTickMillis = System.currentTimeMillis();
				Game.setScreen(travel);
				break;
			}
			case 15: { // a message box with a countdown
				Countdown box = new Countdown();
				// Both buttons send action 0 back to the box itself.
				box.setup(in.readUTF(), new Command(null, box, 0, null), new Command(null, box, 0, null));
				state.countdownBox = box;
				break;
			}
			case 16: { // a timed effect: 0 on the player, 1 on the game
				int list = in.readByte();
				short typeId = in.readShort();
				String label = in.readUTF();
				int seconds = in.readInt();
				// List 0 goes through the constructor, so its timer is never untimed. Any other
				// value uses activate, which narrows typeId to a byte.
				if (list == 0) {
					Actor.countdowns.addElement(new EffectTimer(typeId, seconds));
				} else {
					EffectTimer timer = new EffectTimer();
					timer.activate((byte) typeId, label, seconds);
					GameState.stateCountdowns.addElement(timer);
				}
				break;
			}
			case 17: { // a captcha; an empty key ends it
				String key = in.readUTF();
				state.captchaText = in.readUTF();
				byte[] image = new byte[in.readInt()];
				in.readFully(image);
				// An empty image clears the picture, and an empty key clears the captcha.
				GameState.captchaImage = image.length > 0 ? Image.createImage(image, 0, image.length) : null;
				state.captcha = key.length() > 0 ? key : null;
				break;
			}
			case 18: // moved to another zone of the map
				GameState.charsInMap.removeAllElements();
				GameState.mobsInMap.removeAllElements();
				GameState.itemsInMap.removeAllElements();
				GameState.infoList.add(app.entity.BaseResources.zone + " " + in.readByte(), 0xFFFFFF);
				break;
			case 19: // the player's skills
				for (int n = in.readByte(), i = 0; i < n; i++) {
					Skill skill = new Skill();
					skill.id = in.readShort();
					skill.cooldown = in.readInt();
					SkillRegistry.registerSkill(skill);
					// Every skill is registered, but only the first onScreenSkills.length fill
					// screen slots. The player's current skill becomes slot 0, which keeps
					// whatever it held when no skills arrive.
					if (i < GameState.onScreenSkills.length) {
						GameState.onScreenSkills[i] = skill;
					}
				}
				player.skill = GameState.onScreenSkills[0];
				break;
		}
	}

	/**
	 * Creates the tree on the first message, sized from that kind's bounds, and updates it in
	 * place after that. The bounds for the kind must already be set by command 8.
	 */
	private static void readMagicTree(GameState state, DataInputStream in) throws IOException {
		int x = in.readShort();
		int y = in.readShort();
		int kind = in.readShort();
		MagicTree tree = state.magicTree;
		if (tree == null) {
			int[] b = Renderer.bounds[kind];
			tree = new MagicTree(x, y, b[3], b[4], 0, 0);
			state.magicTree = tree;
		}
		tree.x = x;
		tree.y = y;
		tree.kind = kind;
		tree.level = in.readByte();
		int hits = in.readByte();
		tree.maxHits = in.readByte();
		tree.cooldown = in.readInt();
		// The offset arrays are replaced on every message, and their length is the number of bean
		// spots.
		tree.xOffsets = new int[in.readByte()];
		tree.yOffsets = new int[tree.xOffsets.length];
		for (int i = 0; i < tree.xOffsets.length; i++) {
			tree.xOffsets[i] = in.readByte();
			tree.yOffsets[i] = in.readByte();
		}
		// A drop in beans is not applied at once: the tree keeps its count and retreats by one per
		// update down to targetHits. An equal or higher count is set directly.
		if (hits < tree.hits) {
			tree.targetHits = hits;
			tree.retreating = true;
		} else {
			tree.hits = hits;
		}
		tree.finished = in.readBoolean();
		// The cooldown counts from now, and textDirty makes the next update rebuild the bubble
		// text.
		tree.lastTick = System.currentTimeMillis();
		tree.textDirty = true;
	}
}
