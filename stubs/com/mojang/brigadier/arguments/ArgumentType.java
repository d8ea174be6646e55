// Stand-in for Brigadier's ArgumentType: reads a value off the input, giving it and the rest.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
	java.util.Map.Entry<T, String> parse(String input) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
