// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1080("gray"), field_1056("italic");

	final String name;

	class_124(String name) { this.name = name; }
	/**
	 * Gives the name here; the game gives the § code.
	 */
	public String toString() { return name; }
}
