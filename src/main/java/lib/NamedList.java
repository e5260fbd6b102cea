package lib;

import java.util.Vector;

/**
 * A Vector that carries a name, used for the game's shared lists.
 */
public class NamedList extends Vector<Object> {

	public final String name;

	public NamedList(String name) {
		this.name = name;
	}
}
