// Stand-in for Fabric API's CommandRegistrationCallback and its Event.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import net.minecraft.class_2168;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>();

	void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);

	class Event<T> extends ArrayList<T> {
		public void register(T listener) {
			add(listener);
		}
	}
}
