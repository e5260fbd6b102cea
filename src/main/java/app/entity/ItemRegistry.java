/*
 * Keeps item templates in one static cache keyed by template id, and the icon and part getters
 * look a template up by id and read one of its fields.
 */
package app.entity;

import engine.Cache;

public class ItemRegistry {

	public static Cache templates;

	static {
		ItemRegistry.templates = new Cache("item template");
	}

	public static ItemTemplate findTemplate(final short n) {
		return (ItemTemplate) ItemRegistry.templates.get(n);
	}

	public static void addTemplate(final ItemTemplate item) {
		ItemRegistry.templates.put(item.id, item);
	}

	public static short getIconId(final short n) {
		return findTemplate(n).iconId;
	}

	public static short getPartId(final short n) {
		return findTemplate(n).partId;
	}

}
