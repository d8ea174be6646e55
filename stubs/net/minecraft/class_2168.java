// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 player, int level) {
	public boolean method_9259(int level) { return this.level >= level; }
	/**
	 * Never throws here; the game throws when the source is not a player.
	 */
	public class_3222 method_9207() throws CommandSyntaxException { return player; }
}
