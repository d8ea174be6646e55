// Stand-in for Minecraft's PlayerInventory: 36 slots.
package net.minecraft;

public class class_1661 {
	public final class_1799[] main = new class_1799[36];

	public boolean method_7394(class_1799 stack) {
		for (int pass = 0; pass < 2; pass++) for (int i = 0; i < main.length && stack.count > 0; i++) {
			if (pass == 1 && main[i] == null) (main[i] = new class_1799(stack.item)).count = 0;
			// Merges on item alone; the game also needs equal components.
			if (main[i] != null && main[i].item == stack.item) {
				int moved = Math.min(stack.count, stack.item.maxCount - main[i].count);
				main[i].count += moved;
				stack.count -= moved;
			}
		}
		return stack.count == 0;
	}
}
