// Stand-in game server for local runs and tests; not the real server.
//
// Run from the repo root: java stubs/GameServer.java <port> [worldFile]   (default stubs/world.txt)
// It listens on 127.0.0.1:<port> (0 picks a free port) and serves one client at a time; each
// connection gets a fresh copy of the world file. On stdout it prints "listening <port>" once
// bound, then one line per client request ("move x=120 y=96"); lines starting with "note:" say
// why a request did nothing. Each line typed on stdin goes to the client as chat, unless it starts
// with "/" (see USAGE). The wire format is the client's: app.canvas.GameConnection (framing and
// key), app.util.ServerHandler (what it reads) and app.util.RequestSender (what it sends).

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;

public class GameServer {

	static final String USAGE = "console: <text> | /travel <mode> <seconds> <boostCharges> | /countdown <text...>"
			+ " | /timer <list> <typeId> <seconds> <label...> | /captcha [<key> <text...>] | /mobhp <mobId> <hp>"
			+ " | /move <charId> <x> <y>";
	/** Commands whose length the client reads as 3 bytes. */
	static final Set<Integer> LARGE = Set.of(-32, -66, 11, -67, -74, -87, 66);
	static final PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
	/** Guards the world and the socket output; the client's thread and the console both take it. */
	static final Object lock = new Object();
	static volatile Session current;

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/GameServer.java <port> [worldFile]");
			System.exit(2);
		}
		Path worldFile = Path.of(args.length > 1 ? args[1] : "stubs/world.txt");
		try {
			World.load(worldFile); // a bad file stops the server here
		} catch (IOException e) {
			System.err.println("bad world file: " + e.getMessage());
			System.exit(1);
		}
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			log("listening " + server.getLocalPort());
			Thread console = new Thread(GameServer::readConsole, "console");
			console.setDaemon(true);
			console.start();
			while (true) {
				Socket socket = server.accept();
				log("connected port=" + socket.getPort());
				try (socket) {
					new Session(socket, World.load(worldFile)).run();
				} catch (EOFException | SocketException e) {
					// the client closed the connection
				} catch (IOException | RuntimeException e) {
					log("note: " + e);
				}
				current = null;
				log("disconnected");
			}
		}
	}

	static void log(String line) {
		stdout.println(line);
		stdout.flush();
	}

	static void readConsole() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null; ) {
				Session session = current;
				if (line.isBlank()) {
					continue;
				} else if (session == null) {
					log("note: no client connected");
					continue;
				}
				synchronized (lock) {
					try {
						session.console(line.strip());
					} catch (NumberFormatException | IndexOutOfBoundsException e) {
						log(USAGE);
					} catch (IOException e) {
						log("note: " + e);
					}
				}
			}
		} catch (IOException e) {
			log("note: console: " + e);
		}
	}

	/** Field i of a line split at spaces, as a number. */
	static int num(String[] fields, int i) {
		return Integer.parseInt(fields[i]);
	}

	/** What follows the first n fields of a line: a name, a text. */
	static String rest(String line, int n) {
		String[] parts = line.strip().split("\\s+", n + 1);
		return parts.length > n ? parts[n] : "";
	}

	/** One connected client. */
	static class Session {
		final DataInputStream in;
		final OutputStream out;
		final World world;
		byte[] key; // the key stream K, as the client derives it
		int sendIndex, receiveIndex;

		Session(Socket socket, World world) throws IOException {
			this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			this.out = new BufferedOutputStream(socket.getOutputStream());
			this.world = world;
		}

		void run() throws IOException {
			int command = in.readByte();
			in.readFully(new byte[in.readUnsignedShort()]);
			if (command != -27) {
				log("note: the first message should be -27, not " + command);
				return;
			}
			sendKey();
			synchronized (lock) {
				current = this;
				sendWorld();
			}
			while (true) {
				int cmd = decrypt(in.readByte());
				int high = decrypt(in.readByte()) & 255;
				int low = decrypt(in.readByte()) & 255;
				byte[] data = new byte[high << 8 | low];
				in.readFully(data);
				for (int i = 0; i < data.length; i++) {
					data[i] = decrypt(data[i]);
				}
				synchronized (lock) {
					handle(cmd, data);
				}
			}
		}

		byte decrypt(byte b) {
			b ^= key[receiveIndex];
			receiveIndex = (receiveIndex + 1) % key.length;
			return b;
		}

		/** Sends n random key bytes, then uses K[i] = k[i] ^ K[i-1] from here on. */
		void sendKey() throws IOException {
			SecureRandom random = new SecureRandom();
			byte[] raw = new byte[8 + random.nextInt(9)];
			random.nextBytes(raw);
			key = raw.clone();
			for (int i = 1; i < key.length; i++) {
				key[i] ^= key[i - 1];
			}
			byte[] data = new Msg(-27).b(raw.length).bytes(raw).utf(world.serverName).i(world.version).data();
			DataOutputStream d = new DataOutputStream(out);
			d.writeByte(-27);
			d.writeShort(data.length);
			d.write(data);
			d.flush();
		}

		void send(Msg msg) throws IOException {
			synchronized (lock) {
				byte[] data = msg.data();
				int n = data.length;
				ByteArrayOutputStream frame = new ByteArrayOutputStream();
				frame.write(msg.command);
				if (LARGE.contains(msg.command)) {
					frame.write((n & 255) - 128);
					frame.write(((n >> 8) & 255) - 128);
					frame.write(((n >> 16) & 255) - 128);
				} else if (n > 0xFFFF) {
					throw new IllegalStateException("command " + msg.command + " is too long: " + n);
				} else {
					frame.write(n >> 8);
					frame.write(n);
				}
				frame.write(data);
				byte[] bytes = frame.toByteArray();
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] ^= key[sendIndex];
					sendIndex = (sendIndex + 1) % key.length;
				}
				out.write(bytes);
				out.flush();
			}
		}

		void sendWorld() throws IOException {
			World w = world;
			Msg effects = new Msg(9).b(w.effects.size());
			for (int[] e : w.effects) {
				effects.b(e[0]).b((e.length - 1) / 3);
				for (int i = 1; i < e.length; i++) {
					effects.s(e[i]);
				}
			}
			send(effects);
			Msg bounds = new Msg(8).s(w.bounds.size());
			for (int[] b : w.bounds) {
				for (int v : b) {
					bounds.s(v);
				}
			}
			send(bounds);
			Msg templates = new Msg(4).s(w.templates.size());
			for (Template t : w.templates.values()) {
				templates.s(t.id).s(t.iconId).s(t.partId).b(t.type).s(t.level).utf(t.name);
			}
			send(templates);
			Player p = w.player;
			send(new Msg(1).i(p.id).utf(p.name).s(p.x).s(p.y).i(p.hp).i(p.mp)
					.l(p.power).l(p.potential).b(p.speed).i(p.taskId));
			Msg map = new Msg(-32).utf(w.mapName).s(w.mapWidth).s(w.mapHeight);
			for (int tile : w.tiles) {
				map.s(tile);
			}
			send(map);
			sendZone();
			send(bag());
			send(tree());
			Msg skills = new Msg(19).b(w.skills.size());
			for (int[] s : w.skills) {
				skills.s(s[0]).i(s[1]);
			}
			send(skills);
		}

		/** The current zone's characters, mobs (with the mob templates) and items: 2, 3, 5. */
		void sendZone() throws IOException {
			Zone z = world.zone;
			Msg chars = new Msg(2).b(z.chars.size());
			for (Char c : z.chars) {
				chars.i(c.id).utf(c.name).s(c.x).s(c.y).i(c.hp);
			}
			send(chars);
			Msg mobs = new Msg(3).b(world.mobTemplates.size());
			for (int[] t : world.mobTemplates) {
				mobs.s(t[0]).i(t[1]).i(t[2]).i(t[3]);
			}
			mobs.b(z.mobs.size());
			for (Mob m : z.mobs) {
				mobs.i(m.id).b(m.templateIndex).s(m.x).s(m.y).i(m.hp).i(m.maxHp).b(m.level).b(m.status);
			}
			send(mobs);
			Msg items = new Msg(5).b(z.items.size());
			for (Item it : z.items) {
				items.i(it.itemId).s(it.templateId).i(it.ownerId).s(it.x).s(it.y);
			}
			send(items);
		}

		Msg bag() {
			Msg m = new Msg(6).b(world.bag.size());
			for (Slot s : world.bag) {
				m.s(s.templateId).i(s.count).i(s.defense);
			}
			return m;
		}

		Msg tree() {
			Tree t = world.tree;
			Msg m = new Msg(7).s(t.x).s(t.y).s(t.kind).b(t.level).b(t.hits).b(t.maxHits).i(t.secondsLeft())
					.b(t.offsets.size());
			for (int[] o : t.offsets) {
				m.b(o[0]).b(o[1]);
			}
			return m.bool(t.upgrading);
		}

		void handle(int cmd, byte[] data) throws IOException {
			DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
			Player p = world.player;
			try {
				switch (cmd) {
					case 1 -> {
						p.x = d.readShort();
						p.y = d.readShort();
						log("move x=" + p.x + " y=" + p.y);
					}
					case 44 -> {
						String text = d.readUTF();
						log("chat text=" + text);
						send(new Msg(44).i(p.id).utf(text));
					}
					case 2 -> log("trade type=" + d.readByte() + " playerId=" + d.readInt() + " action=" + d.readByte()
							+ " coin=" + d.readInt());
					case 3 -> log("openMenu npcId=" + d.readInt());
					case 4 -> {
						int itemId = d.readInt();
						log("pickItem itemId=" + itemId);
						pickItem(itemId);
					}
					case 5 -> {
						int zoneId = d.readByte();
						log("requestZone zoneId=" + zoneId + " itemId=" + d.readInt());
						Zone zone = world.zones.get(zoneId);
						if (zone == null) {
							log("note: there is no zone " + zoneId);
						} else {
							world.zone = zone;
							send(new Msg(18).b(zoneId));
							sendZone();
						}
					}
					case 6 -> attack(d);
					case 7 -> log("configClan object=" + d.readInt() + " info=" + d.readUTF() + " index=" + d.readInt());
					case 8 -> {
						int panel = d.readByte();
						int index = d.readByte();
						log("configItem panel=" + panel + " index=" + index);
						useItem(panel, index);
					}
					case 9 -> log("configMagicTree action=" + d.readByte());
					case 10 -> log("confirmMenu templateId=" + d.readShort() + " index=" + d.readByte());
					case 12 -> log("menu templateId=" + d.readInt() + " onMenu=" + d.readInt() + " npcId=" + d.readInt());
					case 13 -> log("clanDonate type=" + d.readInt());
					case 14 -> {
						int action = d.readByte();
						log("requestAction action=" + action);
						if (action == 1) {
							harvest();
						} else {
							log("note: only action 1 (harvest) does something");
						}
					}
					case 15 -> {
						log("requestRefresh action=" + d.readByte());
						Tree t = world.tree;
						if (t.secondsLeft() == 0 && t.hits < t.maxHits) {
							t.hits++;
							t.restart();
						}
						send(tree());
					}
					case 16 -> { // the travel is over: the player arrives in the world again
						log("complete");
						sendWorld();
					}
					case 17 -> log("recordPurchase productId=" + d.readUTF() + " token=" + d.readUTF() + " orderId="
							+ d.readUTF());
					default -> log("unknown command=" + cmd + " length=" + data.length);
				}
			} catch (EOFException e) {
				log("note: command " + cmd + " is too short (length " + data.length + ")");
			}
		}

		void pickItem(int itemId) throws IOException {
			Item item = world.zone.items.stream().filter(it -> it.itemId == itemId).findFirst().orElse(null);
			int playerId = world.player.id;
			if (item == null) {
				log("note: item " + itemId + " is not on the ground in zone " + world.zone.id);
				return;
			} else if (item.ownerId != -1 && item.ownerId != playerId) {
				log("note: item " + itemId + " belongs to player " + item.ownerId);
				return;
			}
			Slot slot = world.slotFor(item.templateId);
			if (slot == null) {
				log("note: the bag is full");
				return;
			}
			world.zone.items.remove(item);
			send(new Msg(10).i(itemId).i(playerId));
			slot.add(item.templateId, 1, world.isBean(item.templateId) ? 1 : 0);
			send(bag());
		}

		void attack(DataInputStream d) throws IOException {
			List<Integer> mobIds = new ArrayList<>();
			for (int n = d.readByte(), i = 0; i < n; i++) {
				mobIds.add(d.readInt());
			}
			List<Integer> charIds = new ArrayList<>();
			for (int n = d.readByte(), i = 0; i < n; i++) {
				charIds.add(d.readInt());
			}
			log("attack mobCount=" + mobIds.size() + " mobIds=" + join(mobIds) + " charCount=" + charIds.size()
					+ " charIds=" + join(charIds) + " y=" + d.readInt());
			for (int id : mobIds) {
				Mob mob = world.zone.mobs.stream().filter(m -> m.id == id).findFirst().orElse(null);
				if (mob == null) {
					log("note: mob " + id + " is not in zone " + world.zone.id);
				} else {
					mob.hp = Math.max(0, mob.hp - 10);
					send(new Msg(13).i(mob.id).i(mob.hp));
				}
			}
		}

		/** Panel 0 is the bag; using a bean eats one. */
		void useItem(int panel, int index) throws IOException {
			Slot slot = panel == 0 && index >= 0 && index < world.bag.size() ? world.bag.get(index) : null;
			if (slot == null || !world.isBean(slot.templateId) || slot.count <= 0) {
				log("note: no bean at panel " + panel + " index " + index);
				return;
			}
			slot.add(slot.templateId, -1, -1);
			send(bag());
		}

		void harvest() throws IOException {
			Tree t = world.tree;
			if (t.hits > 0) {
				Slot slot = world.bag.stream().filter(s -> world.isBean(s.templateId)).findFirst()
						.orElse(world.slotFor(world.beanTemplateId));
				if (slot == null) {
					log("note: the bag is full");
					return;
				}
				slot.add(slot.templateId >= 0 ? slot.templateId : world.beanTemplateId, t.hits, t.hits);
			}
			t.hits = 0;
			t.restart();
			send(bag());
			send(tree());
		}

		/** A console line: chat from id 0, or a command. */
		void console(String line) throws IOException {
			if (!line.startsWith("/")) {
				send(new Msg(44).i(0).utf(line));
				log("sent chat text=" + line);
				return;
			}
			String[] f = line.split("\\s+");
			switch (f[0]) {
				case "/travel" -> send(new Msg(14).b(num(f, 1)).s(num(f, 2)).b(num(f, 3)));
				case "/countdown" -> send(new Msg(15).utf(rest(line, 1)));
				case "/timer" -> send(new Msg(16).b(num(f, 1)).s(num(f, 2)).utf(rest(line, 4)).i(num(f, 3)));
				case "/captcha" -> {
					Path png = Path.of("src/main/assets/small/13.png");
					byte[] image = f.length > 1 && Files.exists(png) ? Files.readAllBytes(png) : new byte[0];
					send(new Msg(17).utf(f.length > 1 ? f[1] : "").utf(rest(line, 2)).i(image.length).bytes(image));
				}
				case "/mobhp" -> {
					int id = num(f, 1), hp = num(f, 2);
					world.zone.mobs.stream().filter(m -> m.id == id).forEach(m -> m.hp = hp);
					send(new Msg(13).i(id).i(hp));
				}
				case "/move" -> {
					int id = num(f, 1), x = num(f, 2), y = num(f, 3);
					Player p = world.player;
					if (id == p.id) {
						p.x = x;
						p.y = y;
					}
					world.zone.chars.stream().filter(c -> c.id == id).forEach(c -> { c.x = x; c.y = y; });
					send(new Msg(12).i(id).s(x).s(y));
				}
				default -> {
					log(USAGE);
					return;
				}
			}
			log("sent " + line.substring(1));
		}

		static String join(List<Integer> ids) {
			StringJoiner j = new StringJoiner(",");
			ids.forEach(id -> j.add(String.valueOf(id)));
			return j.toString();
		}
	}

	/** A message body being written, with its command. */
	static class Msg {
		final int command;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);

		Msg(int command) {
			this.command = command;
		}

		interface Write {
			void to(DataOutputStream out) throws IOException;
		}

		Msg put(Write write) {
			try {
				write.to(out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return this;
		}

		Msg b(int v) { return put(o -> o.writeByte(v)); }
		Msg s(int v) { return put(o -> o.writeShort(v)); }
		Msg i(int v) { return put(o -> o.writeInt(v)); }
		Msg l(long v) { return put(o -> o.writeLong(v)); }
		Msg bool(boolean v) { return put(o -> o.writeBoolean(v)); }
		Msg utf(String v) { return put(o -> o.writeUTF(v)); }
		Msg bytes(byte[] v) { return put(o -> o.write(v)); }
		byte[] data() { return bytes.toByteArray(); }
	}

	static class Player {
		int id, x, y, hp, mp, speed, taskId;
		long power, potential;
		String name;
	}

	static class Template {
		int id, iconId, partId, type, level;
		String name;
	}

	/** A bag slot; templateId -1 is empty. */
	static class Slot {
		int templateId, count, defense;

		void add(int template, int n, int beans) {
			templateId = template;
			count += n;
			defense += beans;
			if (count <= 0) {
				templateId = -1;
				count = 0;
				defense = 0;
			}
		}
	}

	static class Char {
		int id, x, y, hp;
		String name;
	}

	static class Mob {
		int id, templateIndex, x, y, hp, maxHp, level, status;
	}

	static class Item {
		int itemId, templateId, ownerId, x, y;
	}

	static class Zone {
		int id;
		List<Char> chars = new ArrayList<>();
		List<Mob> mobs = new ArrayList<>();
		List<Item> items = new ArrayList<>();
	}

	static class Tree {
		int x, y, kind, level, hits, maxHits, cooldown;
		boolean upgrading;
		List<int[]> offsets = new ArrayList<>();
		long nextBeanAt;

		int secondsLeft() {
			return (int) Math.max(0, (nextBeanAt - System.currentTimeMillis() + 999) / 1000);
		}

		void restart() {
			nextBeanAt = System.currentTimeMillis() + cooldown * 1000L;
		}
	}

	/** The world as read from the world file (its format is described at the top of stubs/world.txt). */
	static class World {
		String serverName;
		int version;
		Player player;
		String mapName;
		int mapWidth, mapHeight;
		List<Integer> tiles = new ArrayList<>();
		List<int[]> effects = new ArrayList<>();      // index, then imageId, dx, dy per frame
		List<int[]> bounds = new ArrayList<>();       // kind, imageId, x, y, w, h
		Map<Integer, Template> templates = new LinkedHashMap<>();
		List<Slot> bag = new ArrayList<>();
		Tree tree;
		List<int[]> skills = new ArrayList<>();       // id, cooldown ms
		List<int[]> mobTemplates = new ArrayList<>(); // templateId, minHp, attack, defense
		Map<Integer, Zone> zones = new LinkedHashMap<>();
		Zone zone;                                    // where the player is
		Zone loading;                                 // where char, mob and item lines go while reading
		int beanTemplateId = -1;

		boolean isBean(int templateId) {
			Template t = templates.get(templateId);
			return t != null && t.type == 6;
		}

		/** The slot an item of this template goes to: one holding it, else the first empty one. */
		Slot slotFor(int templateId) {
			return bag.stream().filter(s -> s.templateId == templateId).findFirst()
					.orElse(bag.stream().filter(s -> s.templateId < 0).findFirst().orElse(null));
		}

		static World load(Path file) throws IOException {
			World w = new World();
			int lineNo = 0;
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				lineNo++;
				line = line.strip();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				try {
					w.read(line);
				} catch (RuntimeException e) {
					throw new IOException(file + ":" + lineNo + ": " + e.getMessage() + ": " + line);
				}
			}
			String problem = w.player == null ? "no player" : w.mapName == null ? "no map"
					: w.tiles.size() != w.mapWidth * w.mapHeight ? "the map needs " + w.mapHeight + " rows of " + w.mapWidth
					: w.tree == null ? "no tree" : w.tree.offsets.size() < w.tree.maxHits ? "the tree needs maxHits offsets"
					: w.beanTemplateId < 0 ? "no bean template (type 6)" : w.zone == null ? "no zone" : null;
			if (problem != null) {
				throw new IOException(file + ": " + problem);
			}
			return w;
		}

		void read(String line) {
			String[] f = line.split("\\s+");
			switch (f[0]) {
				case "server" -> {
					version = num(f, 1);
					serverName = rest(line, 2);
				}
				case "player" -> {
					Player p = player = new Player();
					p.id = num(f, 1);
					p.x = num(f, 2);
					p.y = num(f, 3);
					p.hp = num(f, 4);
					p.mp = num(f, 5);
					p.power = Long.parseLong(f[6]);
					p.potential = Long.parseLong(f[7]);
					p.speed = num(f, 8);
					p.taskId = num(f, 9);
					p.name = rest(line, 10);
				}
				case "map" -> {
					mapWidth = num(f, 1);
					mapHeight = num(f, 2);
					mapName = rest(line, 3);
				}
				case "row" -> {
					if (f.length != 2 || f[1].length() != mapWidth) {
						throw new IllegalArgumentException("a row needs " + mapWidth + " tiles");
					}
					for (char c : f[1].toCharArray()) {
						tiles.add(switch (c) {
							case '.' -> 0;
							case '#' -> 2;
							case '=' -> 0x4000;
							default -> throw new IllegalArgumentException("unknown tile " + c);
						});
					}
				}
				case "effect" -> {
					int[] e = new int[1 + (f.length - 2) * 3];
					e[0] = num(f, 1);
					for (int i = 2; i < f.length; i++) {
						String[] frame = f[i].split(",");
						for (int k = 0; k < 3; k++) {
							e[1 + (i - 2) * 3 + k] = Integer.parseInt(frame[k]);
						}
					}
					effects.add(e);
				}
				case "bounds" -> bounds.add(new int[]{num(f, 1), num(f, 2), num(f, 3), num(f, 4), num(f, 5), num(f, 6)});
				case "template" -> {
					Template t = new Template();
					t.id = num(f, 1);
					t.iconId = num(f, 2);
					t.partId = num(f, 3);
					t.type = num(f, 4);
					t.level = num(f, 5);
					t.name = rest(line, 6);
					templates.put(t.id, t);
					if (t.type == 6 && beanTemplateId < 0) {
						beanTemplateId = t.id;
					}
				}
				case "bag" -> {
					Slot s = new Slot();
					s.templateId = num(f, 1);
					s.count = num(f, 2);
					s.defense = num(f, 3);
					bag.add(s);
				}
				case "tree" -> {
					Tree t = tree = new Tree();
					t.x = num(f, 1);
					t.y = num(f, 2);
					t.kind = num(f, 3);
					t.level = num(f, 4);
					t.hits = num(f, 5);
					t.maxHits = num(f, 6);
					t.cooldown = num(f, 7);
					t.upgrading = num(f, 8) != 0;
					for (int i = 9; i < f.length; i++) {
						String[] xy = f[i].split(",");
						t.offsets.add(new int[]{Integer.parseInt(xy[0]), Integer.parseInt(xy[1])});
					}
					t.restart();
				}
				case "skill" -> skills.add(new int[]{num(f, 1), num(f, 2)});
				case "mobtemplate" -> mobTemplates.add(new int[]{num(f, 1), num(f, 2), num(f, 3), num(f, 4)});
				case "zone" -> {
					loading = new Zone();
					loading.id = num(f, 1);
					zones.put(loading.id, loading);
					if (zone == null) {
						zone = loading;
					}
				}
				case "char", "mob", "item" -> {
					Zone z = loading;
					if (z == null) {
						throw new IllegalArgumentException("a zone line must come first");
					}
					if (f[0].equals("char")) {
						Char c = new Char();
						c.id = num(f, 1);
						c.x = num(f, 2);
						c.y = num(f, 3);
						c.hp = num(f, 4);
						c.name = rest(line, 5);
						z.chars.add(c);
					} else if (f[0].equals("mob")) {
						Mob m = new Mob();
						m.id = num(f, 1);
						m.templateIndex = num(f, 2);
						m.x = num(f, 3);
						m.y = num(f, 4);
						m.hp = num(f, 5);
						m.maxHp = num(f, 6);
						m.level = num(f, 7);
						m.status = num(f, 8);
						z.mobs.add(m);
					} else {
						Item it = new Item();
						it.itemId = num(f, 1);
						it.templateId = num(f, 2);
						it.ownerId = num(f, 3);
						it.x = num(f, 4);
						it.y = num(f, 5);
						z.items.add(it);
					}
				}
				default -> throw new IllegalArgumentException("unknown record " + f[0]);
			}
		}
	}
}
