// Stand-in for Minecraft's World: block states; the overworld has ground below y=64.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
	final class_5321<class_1937> key;
	public final boolean field_9236;
	final Map<class_2338, class_2680> blocks = new HashMap<>();

	public class_1937(class_5321<class_1937> key, boolean client) { this.key = key; field_9236 = client; }
	public class_5321<class_1937> method_27983() { return key; }
	/**
	 * Unset blocks are grass below y 64 in the overworld and air elsewhere, not generated terrain.
	 */
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, (key.equals(field_25179) && pos.method_10264() < 64 ? class_2246.field_10219 : class_2246.field_10124).method_9564()); }
	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { System.out.println("Sound " + sound.method_14833() + " at " + pos); }
}
