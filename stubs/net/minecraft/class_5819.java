// Stand-in for Minecraft's Random.
package net.minecraft;

public class class_5819 extends java.util.Random {
	/**
	 * Backed by java.util.Random, not Minecraft's own generators.
	 */
	public static class_5819 method_43047() { return new class_5819(); }
	public int method_43048(int bound) { return nextInt(bound); }
}
