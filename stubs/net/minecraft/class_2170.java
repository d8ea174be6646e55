// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
	/**
	 * Literals are plain builders with a null type here, not Brigadier's separate literal builder.
	 */
	public static ArgumentBuilder<class_2168> method_9247(String literal) { return new ArgumentBuilder<>(literal, null); }
	public static <T> ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<T> type) { return new ArgumentBuilder<>(name, type); }

	public enum class_5364 {}
}
