// Stand-in for Mojang Brigadier's builders: a literal, or an argument if typed.
package com.mojang.brigadier;

import java.util.*;

public class ArgumentBuilder<S> {
	final String name;
	final Object type;
	final List<ArgumentBuilder<S>> children = new ArrayList<>();
	Command<S> command;

	public ArgumentBuilder(String name, Object type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
