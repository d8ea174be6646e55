/*
 * Sets up the mod's shared entries and its server-side rules in the room world. It registers EGG
 * and MUSIC under the mod's namespace, defines the key of the room world and hooks three Fabric
 * events. A command tree offers a teleport into the room and a chat broadcast. Using a certain
 * block in the room starts the return countdown held on the player through ManPlayer and hands out
 * an egg, and breaking blocks in the room is refused. ServerPlayerMixin then counts that timer
 * down.
 */
package github.alvaidk.manbehindtree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;

import github.alvaidk.manbehindtree.item.EggItem;
import github.alvaidk.manbehindtree.util.ManPlayer;
import github.alvaidk.manbehindtree.util.ManTeleporter;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Man implements ModInitializer {

	public static final String MOD_ID = "manbehindtree";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	/**
	 * Registered once when the class loads; the use-block handler below copies this instance into
	 * each new egg stack.
	 */
	public static final class_1792 EGG = class_2378.method_10230(class_7923.field_41178, id("egg"), new EggItem(new class_1792.class_1793().method_7889(16)));
	/**
	 * The registry entry and the sound event it wraps share the id built from "music"; ManClient
	 * plays it while its player is in the room.
	 */
	public static final class_3414 MUSIC = class_2378.method_10230(class_7923.field_41172, id("music"), class_3414.method_47908(id("music")));
	
	/**
	 * Every room check in the mod compares a world's method_27983() against this key with equals.
	 */
	public static final class_5321<class_1937> ROOM_MAN_KEY = class_5321.method_29179(class_7924.field_41223, id("room_man"));
	
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Man behind the tree customizations...");

		// Both subcommands sit under the literal manbehindtree and carry the same requires
		// predicate, so a source that fails method_9259(2) can run neither.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247(MOD_ID)
				.then(class_2170.method_9247("teleport")
					.requires(source -> source.method_9259(2))
					.executes(context -> {
						// The target is always the source's own player; the command takes no
						// player argument.
						class_3222 player = context.getSource().method_9207();
						ManTeleporter.teleportToRoom(player);
						return Command.SINGLE_SUCCESS;
					}))
				.then(class_2170.method_9247("speak")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9244("entityName", StringArgumentType.string())
						.then(class_2170.method_9244("message", StringArgumentType.greedyString())
							.executes(context -> {
								String entityName = StringArgumentType.getString(context, "entityName");
								String message = StringArgumentType.getString(context, "message");
								// For example, "/manbehindtree speak Tree hello there" builds the
								// text "<Tree> hello there"; entityName is only text and is never
								// looked up.
								class_2561 broadcastMsg = class_2561.method_43470("<" + entityName + "> " + message);
								context.getSource().method_9211().method_3760().method_43514(broadcastMsg, false);
								return Command.SINGLE_SUCCESS;
							}))))));

		// Only blocks matching class_2246.field_10431 inside the room world are handled; every
		// other use returns class_1269.field_5811.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (world.method_27983().equals(ROOM_MAN_KEY)) {
				class_2338 pos = hitResult.method_17777();
				if (world.method_8320(pos).method_27852(class_2246.field_10431)) {
					// The reward logic runs only when field_9236 is false, yet both sides still
					// return field_5812 below.
					if (!world.field_9236) {
						ManPlayer manPlayer = (ManPlayer) player;
						// The timer starts at -1 and goes back to -1 when a countdown ends, so
						// this runs once per countdown: 200 is set here, ServerPlayerMixin lowers
						// it by one per call, and at 0 the player is sent back.
						if (manPlayer.manbehindtree$getTeleportTimer() <= 0) {
							manPlayer.manbehindtree$setTeleportTimer(200);

							class_1799 eggStack = new class_1799(EGG);
							// If method_7394 returns false, the same stack is passed to
							// method_5775 instead.
							if (!player.method_31548().method_7394(eggStack)) {
								player.method_5775(eggStack);
							}
							world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
						}
					}
					// Returned whenever the block matches, even while a countdown is already
					// running and nothing is given.
					return class_1269.field_5812;
				}
			}
			return class_1269.field_5811;
		});

		// Returning false from a BEFORE listener cancels the break, so players cannot break any
		// block in the room world; true lets the break go ahead everywhere else.
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
			if (world.method_27983().equals(ROOM_MAN_KEY)) {
				return false;
			}
			return true;
		});
	}

	/**
	 * Pairs MOD_ID with the given path; every id registered here and the room key are built
	 * through it.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
	
}
