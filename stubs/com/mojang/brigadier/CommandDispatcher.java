// Stand-in for Mojang Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	/**
	 * Bad input throws IllegalArgumentException here, unlike Brigadier, which throws
	 * CommandSyntaxException.
	 */
	public int execute(String line, S source) {
		ArgumentBuilder<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (String word : line.split(" ")) {
			node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("Unknown command: " + line));
			arguments.put(node.name, word);
		}
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command: " + line);
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
