// Stand-in for Brigadier's CommandDispatcher: runs a typed line through the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;

public class CommandDispatcher<S> {
	final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

	/**
	 * Returns nothing here, while Brigadier's register returns the built literal node.
	 */
	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		Command<S> command = root.parse(input, context);
		if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return command.run(context);
	}
}
