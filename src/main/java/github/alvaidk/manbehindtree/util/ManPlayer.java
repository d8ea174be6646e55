/*
 * Declares per-player storage for a saved return location (coordinates, yaw, pitch and dimension
 * id string) plus a tick counter. ManTeleporter casts the server player to this interface.
 */
package github.alvaidk.manbehindtree.util;

public interface ManPlayer {
    void manbehindtree$setReturnPosition(double x, double y, double z, float yaw, float pitch, String dimension);
    boolean manbehindtree$hasReturnPosition();
    double manbehindtree$getReturnX();
    double manbehindtree$getReturnY();
    double manbehindtree$getReturnZ();
    float manbehindtree$getReturnYaw();
    float manbehindtree$getReturnPitch();
    String manbehindtree$getReturnDimension();
    void manbehindtree$clearReturnPosition();
    void manbehindtree$setTeleportTimer(int ticks);
    int manbehindtree$getTeleportTimer();
}
