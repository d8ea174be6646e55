/*
 * Drives the room behavior on the server player after each method_5773 call and carries the
 * ManPlayer state across method_14203. In the room world it moves players whose method_23318 falls
 * below 50 and runs the return countdown that Man starts. In the world keyed by
 * class_1937.field_25179, a player who is on the ground and moving has a small random chance on
 * each call to be sent into the room.
 */
package github.alvaidk.manbehindtree.mixin;

import github.alvaidk.manbehindtree.Man;
import github.alvaidk.manbehindtree.util.ManPlayer;
import github.alvaidk.manbehindtree.util.ManTeleporter;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerMixin {

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onPlayerTick(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        ManPlayer manPlayer = (ManPlayer) player;

        if (player.method_37908().method_27983().equals(Man.ROOM_MAN_KEY)) {
            // Void protection
            if (player.method_23318() < 50.0) {
                // The target is fixed, (6.5, 65.0, 0.5) with 90.0f and 0.0f, in the same room
                // world.
                player.method_14251((class_3218) player.method_37908(), 6.5, 65.0, 0.5, 90.0f, 0.0f);
            }
            
            // Countdown until the player is sent back
            int timer = manPlayer.manbehindtree$getTeleportTimer();
            // A timer of 200 reaches 0 on the 200th call and is then reset to -1 before
            // teleportBack, so the return cannot fire twice and Man can start a new countdown.
            if (timer > 0) {
                timer--;
                manPlayer.manbehindtree$setTeleportTimer(timer);
                if (timer == 0) {
                    manPlayer.manbehindtree$setTeleportTimer(-1);
                    ManTeleporter.teleportBack(player);
                }
            }
        } else if (player.method_37908().method_27983().equals(class_1937.field_25179) && player.method_24828()) {
            // Trigger if moving
            boolean moved = player.field_6014 != player.method_23317() || player.field_5969 != player.method_23321();
            if (moved) {
                // method_43048(1500) returns 0 with a chance of 1 in 1500, so a player who keeps
                // moving on the ground is sent in after about 1500 calls on average.
                if (player.method_59922().method_43048(1500) == 0) {
                    ManTeleporter.teleportToRoom(player);
                }
            }
        }
    }

    @Inject(method = "method_14203", at = @At("TAIL"))
    private void onRestoreFrom(class_3222 oldPlayer, boolean keepEverything, CallbackInfo ci) {
        ManPlayer oldMan = (ManPlayer) oldPlayer;
        ManPlayer newMan = (ManPlayer) this;

        // The return position is copied only when present, but the timer is always copied, so a
        // countdown running at replacement continues on the new player.
        if (oldMan.manbehindtree$hasReturnPosition()) {
            newMan.manbehindtree$setReturnPosition(
                oldMan.manbehindtree$getReturnX(),
                oldMan.manbehindtree$getReturnY(),
                oldMan.manbehindtree$getReturnZ(),
                oldMan.manbehindtree$getReturnYaw(),
                oldMan.manbehindtree$getReturnPitch(),
                oldMan.manbehindtree$getReturnDimension()
            );
        }
        newMan.manbehindtree$setTeleportTimer(oldMan.manbehindtree$getTeleportTimer());
    }
}
