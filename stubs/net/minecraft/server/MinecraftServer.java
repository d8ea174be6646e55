// Stand-in for Minecraft's integrated server: a world per dimension file, players, commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
	final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
	final class_3324 playerManager = new class_3324();
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() throws Exception {
		method_3735();
		// Listeners get null registry access and environment here, unlike Fabric, which passes
		// both.
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) callback.register(dispatcher, null, null);
	}

	protected void method_3735() throws Exception {
		worlds.put(class_1937.field_25179, new class_3218(class_1937.field_25179));
		for (URL data : Collections.list(getClass().getClassLoader().getResources("data"))) for (Path file : Files.walk(Path.of(data.toURI())).toList()) {
			if (!file.getParent().endsWith("dimension")) continue;
			String name = file.getFileName().toString().replaceFirst("\\.json$", "");
			class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(file.getParent().getParent().getFileName().toString(), name));
			worlds.put(key, new class_3218(key));
		}
	}

	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public class_3324 method_3760() { return playerManager; }

	/**
	 * Only ticks players, unlike Minecraft, whose server tick also ticks each world.
	 */
	public void tick() {
		for (class_3222 player : List.copyOf(playerManager.players)) {
			player.method_5773();
			player.field_6014 = player.x;
			player.field_5969 = player.z;
		}
	}
}
