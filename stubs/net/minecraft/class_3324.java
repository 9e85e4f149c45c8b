// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.HashMap;

public class class_3324 extends HashMap<String, class_3222> {
	/**
	 * The lookup is case-sensitive here; Minecraft ignores case.
	 */
	public class_3222 method_14566(String name) {
		return get(name);
	}
}
