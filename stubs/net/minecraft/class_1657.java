// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
	public final class_1661 inventory = new class_1661();

	public class_1661 method_31548() { return inventory; }

	public void method_5652(class_2487 nbt) {
		nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z); nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
		// Saves each stack as count and id only; the game's NBT keeps the full item data.
		for (int i = 0; i < 36; i++) if (inventory.main[i] != null) nbt.method_10582("Slot" + i, inventory.main[i].toString());
	}

	public void method_5749(class_2487 nbt) {
		method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
		for (int i = 0; i < 36; i++) if (nbt.method_10545("Slot" + i)) {
			String[] stack = nbt.method_10558("Slot" + i).split(" ");
			(inventory.main[i] = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(stack[1])))).count = Integer.parseInt(stack[0]);
		}
	}
}
