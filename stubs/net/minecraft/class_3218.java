// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218(class_5321<class_1937> key) { super(key, false); }
	/**
	 * Always stores the state and returns true, unlike Minecraft, which can refuse the change and
	 * return false.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); return true; }
	public class_2338 method_43126() { return new class_2338(0, 64, 0); }
}
