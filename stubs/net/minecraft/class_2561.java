// Stand-in for Minecraft's Text, its own Style here, keeping only the click.
package net.minecraft;

import java.util.*;
import java.util.function.UnaryOperator;

public class class_2561 {
	public final String words;
	public final List<class_2561> siblings = new ArrayList<>();
	public class_2558 click;

	private class_2561(String words) {
		this.words = words;
	}

	public static class_2561 method_30163(String words) {
		return new class_2561(words);
	}

	public static class_2561 method_43470(String words) {
		return new class_2561(words);
	}

	public class_2561 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_2561 method_27694(UnaryOperator<class_2561> style) {
		return style.apply(this);
	}

	/**
	 * The colour is dropped in this stub, whereas Minecraft's style keeps it.
	 */
	public class_2561 method_27703(class_5251 color) {
		return this;
	}

	public class_2561 method_10958(class_2558 click) {
		this.click = click;
		return this;
	}

	public class_2561 method_10949(class_2568 hover) {
		return this;
	}

	public String method_10851() {
		return siblings.stream().map(class_2561::method_10851).reduce(words, String::concat);
	}
}
