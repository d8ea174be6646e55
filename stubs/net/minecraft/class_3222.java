// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;

	public class_3222(MinecraftServer server, class_3218 world) {
		field_13995 = server;
		this.world = world;
		method_5808(world.method_43126().method_10263() + 0.5, world.method_43126().method_10264(), world.method_43126().method_10260() + 0.5, 0, 0);
	}

	/**
	 * Only sets onGround from the block below, unlike Minecraft's full player tick.
	 */
	public void method_5773() { onGround = !world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(y) - 1, (int) Math.floor(z))).method_26215(); }
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { this.world = world; method_5808(x, y, z, yaw, pitch); System.out.println("Teleported: " + this); }
	/**
	 * Empty here, unlike Minecraft, which copies the old player's state.
	 */
	public void method_14203(class_3222 oldPlayer, boolean alive) {}
	public void method_43496(class_2561 message) { System.out.println("Chat: " + message); }
}
