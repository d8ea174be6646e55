// Stand-in for Minecraft's client: a single-player game played from the console.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	public class_746 field_1724;
	final class_1144 soundManager = new class_1144();
	final MinecraftServer server = new MinecraftServer();
	final List<class_3222> players = server.method_3760().players;
	class_3222 player = join(new class_3222(server, server.method_3847(class_1937.field_25179)));
	int permission;

	public class_310() throws Exception {}
	public class_1144 method_1483() { return soundManager; }

	class_3222 join(class_3222 player) {
		players.remove(this.player);
		players.add(player);
		System.out.println("Joined: " + player);
		return player;
	}

	public void method_1514() throws Exception {
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			try { play(line.trim(), line.trim().split(" +")); } catch (RuntimeException e) { System.out.println("Could not do \"" + line + "\": " + e); }
		}
	}

	void play(String line, String[] words) throws Exception {
		class_3218 world = (class_3218) player.world;
		class_2338 pos = words[0].matches("use|break|block") ? new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null;
		if (line.startsWith("/")) {
			try { server.dispatcher.execute(line.substring(1), new class_2168(server, player, permission)); }
			catch (CommandSyntaxException e) { player.method_43496(class_2561.method_43470(e.getMessage())); }
		} else switch (words[0]) {
			case "op" -> { permission = 2; System.out.println("Made Player a server operator"); }
			case "move" -> { player.x = Double.parseDouble(words[1]); player.y = Double.parseDouble(words[2]); player.z = Double.parseDouble(words[3]); }
			case "walk", "tick" -> {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					if (words[0].equals("walk")) player.x += 0.2;
					tick();
				}
			}
			case "use" -> {
				for (UseBlockCallback callback : UseBlockCallback.EVENT.listeners) if (callback.interact(player, world, null, new class_3965(pos)) != class_1269.field_5811) break;
			}
			case "break" -> {
				class_2680 state = world.method_8320(pos);
				boolean allowed = PlayerBlockBreakEvents.BEFORE.listeners.stream().allMatch(listener -> listener.beforeBlockBreak(world, player, pos, state, null));
				if (allowed) world.method_8501(pos, class_2246.field_10124.method_9564());
				System.out.println((allowed ? "Player broke " : "Player could not break ") + state + " at " + pos);
			}
			case "block" -> System.out.println(world.method_8320(pos) + " at " + pos);
			case "inventory" -> {
				System.out.println("Inventory:");
				for (class_1799 stack : player.inventory.main) if (stack != null) {
					List<class_2561> tooltip = new ArrayList<>();
					stack.item.method_7851(stack, null, tooltip, null);
					System.out.println(stack);
					tooltip.forEach(text -> System.out.println("  " + text));
				}
			}
			case "relog" -> {
				class_2487 nbt = new class_2487();
				player.method_5652(nbt);
				class_3222 rejoined = new class_3222(server, world);
				rejoined.method_5749(nbt);
				player = join(rejoined);
			}
			case "respawn" -> {
				class_3222 respawned = new class_3222(server, server.method_3847(class_1937.field_25179));
				respawned.method_14203(player, false);
				player = join(respawned);
			}
			default -> System.out.println("Unknown action: " + line);
		}
	}

	/**
	 * Server tick and client end-tick listeners run back to back on one thread; in the game the
	 * integrated server ticks on its own thread.
	 */
	void tick() {
		server.tick();
		class_5321<class_1937> dimension = player.world.method_27983();
		// The client world is a fresh one holding no placed blocks, made only when the dimension
		// changes; the game's client world is filled from server chunk data.
		if (field_1724 == null || !field_1724.world.method_27983().equals(dimension)) field_1724 = new class_746(new class_1937(dimension, true));
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
