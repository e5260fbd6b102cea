package engine;

import java.util.Hashtable;

/**
 * A table with a name, used for templates looked up by id.
 */
public class Cache extends Hashtable<Object, Object> {

	public final String name;

	public Cache(String name) {
		this.name = name;
	}
}
