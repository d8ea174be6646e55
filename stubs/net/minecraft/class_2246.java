// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
	/**
	 * Only five blocks here, each a bare id; Minecraft defines every vanilla block.
	 */
	public static final class_2248 field_10124 = new class_2248("minecraft:air"), field_10219 = new class_2248("minecraft:grass_block"),
			field_10499 = new class_2248("minecraft:barrier"), field_10431 = new class_2248("minecraft:oak_log"), field_10503 = new class_2248("minecraft:oak_leaves");
}
