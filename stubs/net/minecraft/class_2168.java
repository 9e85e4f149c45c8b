// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(class_3222 method_44023) {
	public MinecraftServer method_9211() {
		return method_44023.method_5682();
	}
}
