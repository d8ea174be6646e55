// Stand-in for Minecraft's Registry: ids to entries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
	final String name;
	final Map<class_2960, T> entries = new LinkedHashMap<>();

	public class_2378(String name) { this.name = name; }
	public T method_10223(class_2960 id) { return entries.get(id); }
	/**
	 * An unregistered entry throws here; the game's registry returns null.
	 */
	public class_2960 method_10221(T entry) { return entries.entrySet().stream().filter(e -> e.getValue() == entry).findFirst().orElseThrow().getKey(); }

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.entries.put(id, entry);
		System.out.println("Registered " + registry.name + " " + id);
		return entry;
	}
}
