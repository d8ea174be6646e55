// Stand-in for Minecraft's Entity: world, position and facing.
package net.minecraft;

public class class_1297 {
	public class_1937 world;
	public double x, y, z, field_6014, field_5969;
	public float yaw, pitch;
	public boolean onGround;
	final class_5819 random = new class_5819();

	public class_1937 method_37908() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public boolean method_24828() { return onGround; }
	public class_5819 method_59922() { return random; }
	/**
	 * Only prints here; the game spawns an item entity in the world.
	 */
	public void method_5775(class_1799 stack) { System.out.println("Player dropped " + stack); }
	public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = field_6014 = x; this.y = y; this.z = field_5969 = z; this.yaw = yaw; this.pitch = pitch; }
	public String toString() { return "Player in " + world.method_27983().method_29177() + " at " + x + " " + y + " " + z + " facing " + yaw + " " + pitch; }
}
