package clan;

import lib.NamedList;

/**
 * Messages of the player's clan chat.
 */
public class ClanChat {
	public static NamedList messages = new NamedList("clanMessages");
}
