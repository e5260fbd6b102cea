package app.util;

import app.canvas.GameConnection;

import game.Actor;
import game.Mob;

import lib.NamedList;

import net.Packet;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sends the player's requests to the game server: each builds one packet with its own command
 * and its arguments in order, and queues it on the primary connection.
 */
public class RequestSender {

	private static RequestSender instance;

	private interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	public static RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	private void send(int command, Body body) {
		Packet packet = new Packet(command);
		try {
			body.write(packet.getOutput());
		} catch (IOException e) {
			e.printStackTrace();
		}
		GameConnection.getPrimary().queueMessage(packet);
	}

	/**
	 * Tells where the player now stands.
	 */
	public void move() {
		final Actor player = Actor.getPlayer();
		send(1, out -> {
			out.writeShort(player.x);
			out.writeShort(player.y);
		});
	}

	public void chat(String text) {
		send(44, out -> out.writeUTF(text));
	}

	public void trade(byte type, int playerId, byte action, int coin) {
		send(2, out -> {
			out.writeByte(type);
			out.writeInt(playerId);
			out.writeByte(action);
			out.writeInt(coin);
		});
	}

	public void openMenu(int npcId) {
		send(3, out -> out.writeInt(npcId));
	}

	public void pickItem(int itemId) {
		send(4, out -> out.writeInt(itemId));
	}

	public void requestZone(int zoneId, int itemId) {
		send(5, out -> {
			out.writeByte(zoneId);
			out.writeInt(itemId);
		});
	}

	/**
	 * Attacks the listed mobs and characters.
	 */
	public void attack(NamedList mobs, NamedList chars, int y) {
		send(6, out -> {
			out.writeByte(mobs.size());
			for (int i = 0; i < mobs.size(); i++) {
				out.writeInt(((Mob) mobs.elementAt(i)).id);
			}
			out.writeByte(chars.size());
			for (int i = 0; i < chars.size(); i++) {
				out.writeInt(((Actor) chars.elementAt(i)).id);
			}
			out.writeInt(y);
		});
	}

	public void configClan(int object, String info, int index) {
		send(7, out -> {
			out.writeInt(object);
			out.writeUTF(info);
			out.writeInt(index);
		});
	}

	/**
	 * Uses the item at an index of a panel (0 is the bag).
	 */
	public void configItem(byte panel, byte index) {
		send(8, out -> {
			out.writeByte(panel);
			out.writeByte(index);
		});
	}

	public void configMagicTree(byte action) {
		send(9, out -> out.writeByte(action));
	}

	public void confirmMenu(short templateId, byte index) {
		send(10, out -> {
			out.writeShort(templateId);
			out.writeByte(index);
		});
	}

	public void menu(int templateId, int onMenu, int npcId) {
		send(12, out -> {
			out.writeInt(templateId);
			out.writeInt(onMenu);
			out.writeInt(npcId);
		});
	}

	public void clanDonate(int type) {
		send(13, out -> out.writeInt(type));
	}

	/**
	 * Acts on the magic tree: 1 harvests its beans.
	 */
	public void requestAction(byte action) {
		send(14, out -> out.writeByte(action));
	}

	/**
	 * Asks for the magic tree again once its cooldown has run out.
	 */
	public void requestRefresh(byte action) {
		send(15, out -> out.writeByte(action));
	}

	/**
	 * The travel screen has reached its end.
	 */
	public void complete() {
		send(16, out -> {
		});
	}

	public void recordPurchase(String productId, String token, String orderId) {
		send(17, out -> {
			out.writeUTF(productId);
			out.writeUTF(token);
			out.writeUTF(orderId);
		});
	}
}
