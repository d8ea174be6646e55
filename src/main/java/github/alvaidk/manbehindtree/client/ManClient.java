/*
 * Keeps the MUSIC sound playing on the client while its player is in the room world and stops it
 * when the player leaves, checking at the end of every client tick. The one held sound instance is
 * the only state.
 */
package github.alvaidk.manbehindtree.client;

import github.alvaidk.manbehindtree.Man;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class ManClient implements ClientModInitializer {

	/**
	 * Null whenever no room sound is held; only the tick handler sets it.
	 */
	private static class_1109 ambientMusicInstance = null;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Without a player there is no world to compare, so the held sound is left as it is.
			if (client.field_1724 == null) return;

			boolean inRoom = client.field_1724.method_37908().method_27983().equals(Man.ROOM_MAN_KEY);
			if (inRoom) {
				// A new instance replaces the old one whenever none is held or method_4877 returns
				// false for it, so a sound that has stopped is started again on the next tick.
				if (ambientMusicInstance == null || !client.method_1483().method_4877(ambientMusicInstance)) {
					ambientMusicInstance = new class_1109(Man.MUSIC.method_14833(), class_3419.field_15253,
							1.0f, 1.0f, class_5819.method_43047(), true, 0,
							class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
					client.method_1483().method_4873(ambientMusicInstance);
				}
			} else {
				// Setting this to null after method_4870 makes the next room entry build a fresh
				// instance.
				if (ambientMusicInstance != null) {
					client.method_1483().method_4870(ambientMusicInstance);
					ambientMusicInstance = null;
				}
			}
		});
	}

}
