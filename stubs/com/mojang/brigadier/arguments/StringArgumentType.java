// Stand-in for Brigadier's StringArgumentType: a word, a quoted string or the rest.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

public record StringArgumentType(boolean greedy) implements ArgumentType<String> {
	public static StringArgumentType string() { return new StringArgumentType(false); }
	public static StringArgumentType greedyString() { return new StringArgumentType(true); }
	public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

	public Map.Entry<String, String> parse(String input) throws CommandSyntaxException {
		boolean quoted = input.startsWith("\"");
		// Here a bare word takes any character and quotes skip escapes, unlike Brigadier's
		// StringReader.
		int end = greedy ? input.length() : quoted ? input.indexOf('"', 1) : (input + " ").indexOf(' ');
		if (end < 0) throw new CommandSyntaxException("Unclosed quoted string");
		return quoted && !greedy ? Map.entry(input.substring(1, end), input.substring(end + 1)) : Map.entry(input.substring(0, end), input.substring(end));
	}
}
