// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3222 {
	public final LinkedList<class_2561> messages = new LinkedList<>();
	private final String name;
	private final MinecraftServer server;
	private class_3218 world;
	private class_243 position;
	private float yaw, pitch;

	public class_3222(String name, MinecraftServer server, class_3218 world, class_243 position) {
		this.name = name;
		this.server = server;
		this.world = world;
		this.position = position;
	}

	/**
	 * The overlay flag is ignored here and every message is stored; Minecraft shows overlay
	 * messages on the action bar instead of in chat.
	 */
	public void method_7353(class_2561 text, boolean overlay) {
		messages.add(text);
		System.out.println("[" + name + "] " + text.method_10851());
	}

	public UUID method_5667() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public class_2561 method_5477() {
		return class_2561.method_30163(name);
	}

	public MinecraftServer method_5682() {
		return server;
	}

	public class_243 method_19538() {
		return position;
	}

	public class_3218 method_51469() {
		return world;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		position = new class_243(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
		System.out.println("[" + name + "] moved to " + position);
	}

	public void method_5783(String sound, float volume, float pitch) {
		System.out.println("[" + name + "] hears " + sound);
	}
}
