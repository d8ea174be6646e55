// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
	public final List<class_3222> players = new ArrayList<>();

	/**
	 * The overlay flag is ignored here, unlike Minecraft.
	 */
	public void method_43514(class_2561 message, boolean overlay) {
		System.out.println("[Server] " + message);
		players.forEach(player -> player.method_43496(message));
	}
}
