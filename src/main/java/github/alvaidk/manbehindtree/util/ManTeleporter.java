/*
 * Moves a server player into the Man.ROOM_MAN_KEY world and back again. teleportToRoom saves the
 * player's coordinates, rotation and dimension id through ManPlayer, rebuilds a fixed room around
 * the origin of the target world, then puts the player inside it. teleportBack reads that record,
 * clears it and sends the player there. It falls back to the overworld when no record exists or no
 * world matches the saved id. Both methods cast the player to ManPlayer without checking, so the
 * player class must implement it.
 */
package github.alvaidk.manbehindtree.util;

import github.alvaidk.manbehindtree.Man;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ManTeleporter {

    /**
     * If the room world is missing, only a message is sent: nothing is saved, built or moved.
     */
    public static void teleportToRoom(class_3222 player) {
        class_3218 targetWorld = player.field_13995.method_3847(Man.ROOM_MAN_KEY);
        if (targetWorld == null) {
            player.method_43496(class_2561.method_43470("?cCould not find the room_man dimension!"));
            return;
        }

        // Save current position as return point
        ManPlayer manPlayer = (ManPlayer) player;
        // The record is overwritten on every call, so calling this while already in the room makes
        // the room itself the return point.
        manPlayer.manbehindtree$setReturnPosition(
                player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455(),
                player.method_37908().method_27983().method_29177().toString()
        );

        // Build the room (rebuilt on every visit)
        buildPlatform(targetWorld);

        // Teleport player
        player.method_14251(targetWorld, 6.5, 65, 0.5, 90.0f, 0.0f);
    }

    public static void teleportBack(class_3222 player) {
        ManPlayer manPlayer = (ManPlayer) player;

        if (!manPlayer.manbehindtree$hasReturnPosition()) {
            // Fallback to overworld spawn
            class_3218 overworld = player.field_13995.method_3847(class_1937.field_25179);
            class_2338 spawn = overworld.method_43126();
            // The +0.5 offsets centre the player on the spawn block in x and z; y is used as
            // given.
            player.method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
            return;
        }

        String dimStr = manPlayer.manbehindtree$getReturnDimension();
        // The string is the identifier saved by teleportToRoom, parsed back into a registry key so
        // the world can be looked up.
        class_5321<class_1937> returnDimKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimStr));
        class_3218 returnWorld = player.field_13995.method_3847(returnDimKey);
        // A dimension id with no matching world sends the player to the overworld but keeps the
        // saved coordinates and rotation.
        if (returnWorld == null) {
            returnWorld = player.field_13995.method_3847(class_1937.field_25179);
        }

        double rx = manPlayer.manbehindtree$getReturnX();
        double ry = manPlayer.manbehindtree$getReturnY();
        double rz = manPlayer.manbehindtree$getReturnZ();
        float ryaw = manPlayer.manbehindtree$getReturnYaw();
        float rpitch = manPlayer.manbehindtree$getReturnPitch();

        // Every value is read into locals before the clear, so the move does not depend on what
        // the getters return afterwards.
        manPlayer.manbehindtree$clearReturnPosition();
        player.method_14251(returnWorld, rx, ry, rz, ryaw, rpitch);
    }

    /**
     * Blocks are written in a fixed order. First a 31×21×41 box (x −15..15, z −10..10, y 50..90,
     * 26,691 positions) is set to one state, then floor, walls, trunk, branches and leaves.
     * Clearing first makes each rebuild start from the same volume.
     */
    private static void buildPlatform(class_3218 level) {
        // Clear area
        for (int x = -15; x <= 15; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = 50; y <= 90; y++) {
                    level.method_8501(new class_2338(x, y, z), class_2246.field_10124.method_9564());
                }
            }
        }

        // Floor - elevated platform
        for (int x = -8; x <= 8; x++) {
            for (int z = -3; z <= 3; z++) {
                // The floor is 17×7 = 119 blocks at y=64.
                level.method_8501(new class_2338(x, 64, z), class_2246.field_10219.method_9564());
            }
        }

        // Walls
        for (int x = -8; x <= 8; x++) {
            // The long walls at z=±4 span x −8..8 and are four blocks high. The end walls at x=±9
            // cover only z −3..3, so the corner columns (±9, ±4) are left as cleared.
            for (int y = 65; y <= 68; y++) {
                level.method_8501(new class_2338(x, y, -4), class_2246.field_10499.method_9564());
                level.method_8501(new class_2338(x, y, 4), class_2246.field_10499.method_9564());
            }
        }
        for (int z = -3; z <= 3; z++) {
            for (int y = 65; y <= 68; y++) {
                level.method_8501(new class_2338(9, y, z), class_2246.field_10499.method_9564());
                level.method_8501(new class_2338(-9, y, z), class_2246.field_10499.method_9564());
            }
        }

        // Trunk base
        level.method_8501(new class_2338(0, 65, 0), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(1, 65, 0), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(-1, 65, 0), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(0, 65, 1), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(0, 65, -1), class_2246.field_10431.method_9564());

        // Trunk pillar going up
        for (int y = 66; y <= 70; y++) {
            level.method_8501(new class_2338(0, y, 0), class_2246.field_10431.method_9564());
        }

        // Branches
        level.method_8501(new class_2338(1, 68, 1), class_2246.field_10431.method_9564());
        // Each branch is one diagonal block at y=68 and a second block two steps out at y=69. That
        // outer block is also a leaf cluster centre.
        level.method_8501(new class_2338(2, 69, 2), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(-1, 68, -1), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(-2, 69, -2), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(1, 68, -1), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(2, 69, -2), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(-1, 68, 1), class_2246.field_10431.method_9564());
        level.method_8501(new class_2338(-2, 69, 2), class_2246.field_10431.method_9564());

        // Leaf clusters at trunk top and branch ends
        placeLeafCluster(level, new class_2338(0, 71, 0), 3);
        placeLeafCluster(level, new class_2338(2, 69, 2), 2);
        placeLeafCluster(level, new class_2338(-2, 69, -2), 2);
        placeLeafCluster(level, new class_2338(2, 69, -2), 2);
        placeLeafCluster(level, new class_2338(-2, 69, 2), 2);
    }

    /**
     * Fills a rough sphere of offsets within radius − 0.5 of the centre. For radius 3 the limit is
     * 2.5: (2,1,1) at √6≈2.45 is filled, while (2,2,0) at √8≈2.83 is not. For radius 2 the extra
     * clause allows distance 2, so (2,0,0) is included.
     */
    private static void placeLeafCluster(class_3218 level, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    if (dist <= radius - 0.5 || (radius == 2 && dist <= radius)) {
                        class_2338 pos = center.method_10069(x, y, z);
                        // Leaves are written only where the current state passes method_26215.
                        // This makes the earlier trunk and branch placement, and any overlapping
                        // cluster, decide what a cluster may replace.
                        if (level.method_8320(pos).method_26215()) {
                            level.method_8501(pos, class_2246.field_10503.method_9564());
                        }
                    }
                }
            }
        }
    }
}
