// Stand-in for Minecraft's NbtCompound: a map of named values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	final Map<String, Object> values = new HashMap<>();

	public void method_10549(String key, double value) { values.put(key, value); }
	/**
	 * Getters here throw ClassCastException on another type; the game's compound converts numbers
	 * and otherwise returns the default.
	 */
	public double method_10574(String key) { return (Double) values.getOrDefault(key, 0d); }
	public void method_10548(String key, float value) { values.put(key, value); }
	public float method_10583(String key) { return (Float) values.getOrDefault(key, 0f); }
	public void method_10582(String key, String value) { values.put(key, value); }
	public String method_10558(String key) { return (String) values.getOrDefault(key, ""); }
	public void method_10569(String key, int value) { values.put(key, value); }
	public int method_10550(String key) { return (Integer) values.getOrDefault(key, 0); }
	public void method_10566(String key, class_2487 value) { values.put(key, value); }
	public class_2487 method_10562(String key) { return (class_2487) values.getOrDefault(key, new class_2487()); }
	public boolean method_10545(String key) { return values.containsKey(key); }
}
