/*
 * Adds the ManPlayer state to class_1657: a saved return position with its world name, a flag
 * saying whether one is held, and the countdown timer used by Man and ServerPlayerMixin. The
 * setters and getters only store and read these fields. Two injections make the state persist by
 * writing it into a compound tag named manbehindtree_return after method_5652 and reading it back
 * after method_5749. ServerPlayerMixin copies the same state to a replacement player.
 */
package github.alvaidk.manbehindtree.mixin;

import github.alvaidk.manbehindtree.util.ManPlayer;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin implements ManPlayer {

    @Unique private double manbehindtree$returnX;
    @Unique private double manbehindtree$returnY;
    @Unique private double manbehindtree$returnZ;
    @Unique private float manbehindtree$returnYaw;
    @Unique private float manbehindtree$returnPitch;
    /**
     * Kept as a plain string rather than a world key; its format is whatever the caller of
     * setReturnPosition passes.
     */
    @Unique private String manbehindtree$returnDimension;
    /**
     * This flag alone decides whether the return fields are saved; the getters return their values
     * regardless.
     */
    @Unique private boolean manbehindtree$hasReturn;
    /**
     * -1 means idle; Man starts a new countdown only when the value is 0 or below, and
     * ServerPlayerMixin counts down only values above 0.
     */
    @Unique private int manbehindtree$teleportTimer = -1;

    @Override
    public void manbehindtree$setReturnPosition(double x, double y, double z, float yaw, float pitch, String dimension) {
        this.manbehindtree$returnX = x;
        this.manbehindtree$returnY = y;
        this.manbehindtree$returnZ = z;
        this.manbehindtree$returnYaw = yaw;
        this.manbehindtree$returnPitch = pitch;
        this.manbehindtree$returnDimension = dimension;
        // Setting a position always marks it as present.
        this.manbehindtree$hasReturn = true;
    }

    @Override
    public boolean manbehindtree$hasReturnPosition() {
        return this.manbehindtree$hasReturn;
    }

    @Override
    public double manbehindtree$getReturnX() {
        return this.manbehindtree$returnX;
    }

    @Override
    public double manbehindtree$getReturnY() {
        return this.manbehindtree$returnY;
    }

    @Override
    public double manbehindtree$getReturnZ() {
        return this.manbehindtree$returnZ;
    }

    @Override
    public float manbehindtree$getReturnYaw() {
        return this.manbehindtree$returnYaw;
    }

    @Override
    public float manbehindtree$getReturnPitch() {
        return this.manbehindtree$returnPitch;
    }

    @Override
    public String manbehindtree$getReturnDimension() {
        return this.manbehindtree$returnDimension;
    }

    @Override
    public void manbehindtree$clearReturnPosition() {
        // Only the flag is cleared; the old coordinates stay in the fields but are no longer
        // saved, and the next setReturnPosition overwrites them.
        this.manbehindtree$hasReturn = false;
    }

    @Override
    public void manbehindtree$setTeleportTimer(int ticks) {
        this.manbehindtree$teleportTimer = ticks;
    }

    @Override
    public int manbehindtree$getTeleportTimer() {
        return this.manbehindtree$teleportTimer;
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void addReturnData(class_2487 nbt, CallbackInfo ci) {
        // Nothing is written while no return position is held, and the timer lives inside this
        // tag, so a running countdown is saved only together with a return position.
        if (this.manbehindtree$hasReturn) {
            class_2487 returnTag = new class_2487();
            returnTag.method_10549("X", this.manbehindtree$returnX);
            returnTag.method_10549("Y", this.manbehindtree$returnY);
            returnTag.method_10549("Z", this.manbehindtree$returnZ);
            returnTag.method_10548("Yaw", this.manbehindtree$returnYaw);
            returnTag.method_10548("Pitch", this.manbehindtree$returnPitch);
            returnTag.method_10582("Dim", this.manbehindtree$returnDimension);
            // Saved with its current value, for example 150 after 50 countdown steps from 200, so
            // a reload resumes the countdown where it stopped.
            returnTag.method_10569("Timer", this.manbehindtree$teleportTimer);
            nbt.method_10566("manbehindtree_return", returnTag);
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void readReturnData(class_2487 nbt, CallbackInfo ci) {
        // Without the tag every field keeps its current value, so the timer stays -1 on a fresh
        // instance.
        if (nbt.method_10545("manbehindtree_return")) {
            class_2487 returnTag = nbt.method_10562("manbehindtree_return");
            this.manbehindtree$returnX = returnTag.method_10574("X");
            this.manbehindtree$returnY = returnTag.method_10574("Y");
            this.manbehindtree$returnZ = returnTag.method_10574("Z");
            this.manbehindtree$returnYaw = returnTag.method_10583("Yaw");
            this.manbehindtree$returnPitch = returnTag.method_10583("Pitch");
            this.manbehindtree$returnDimension = returnTag.method_10558("Dim");
            // A present tag always sets the flag, since the tag is only ever written while a
            // return position is held.
            this.manbehindtree$teleportTimer = returnTag.method_10550("Timer");
            this.manbehindtree$hasReturn = true;
        }
    }
}
