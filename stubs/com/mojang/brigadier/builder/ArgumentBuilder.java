// Stand-in for Brigadier's argument builders: a command tree node, a literal when untyped.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
	final String name;
	final ArgumentType<?> type;
	final List<ArgumentBuilder<S>> children = new ArrayList<>();
	Predicate<S> requirement = source -> true;
	Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
	public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

	public Command<S> parse(String input, CommandContext<S> context) throws CommandSyntaxException {
		if (input.isEmpty()) return command;
		// The first child passing its requirement and literal name is taken; Brigadier tries every
		// fitting child and keeps the best parse.
		for (ArgumentBuilder<S> child : children) {
			if (!child.requirement.test(context.getSource()) || child.type == null && !(input + " ").startsWith(child.name + " ")) continue;
			Map.Entry<?, String> parsed = child.type == null ? Map.entry(child.name, input.substring(child.name.length())) : child.type.parse(input);
			context.arguments().put(child.name, parsed.getKey());
			if (!parsed.getValue().matches("( .*)?")) throw new CommandSyntaxException("Expected whitespace to end one argument");
			return child.parse(parsed.getValue().replaceFirst("^ ", ""), context);
		}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
