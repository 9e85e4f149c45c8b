// Stand-in for Minecraft's server, and the start: loads the mod as Fabric does and runs typed commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_3324 players = new class_3324();

	public MinecraftServer(String... names) throws Exception {
		class_3218 world = new class_3218();
		for (int i = 0; i < names.length; i++) {
			players.put(names[i], new class_3222(names[i], this, world, new class_243(16 * i, 64, 0)));
		}
		String main = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"main\"[^\"]*\"([^\"]+).*", "$1");
		((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
	}

	public class_3324 method_3760() {
		return players;
	}

	/**
	 * The task runs at once on the calling thread here, unlike Minecraft, which queues it for the
	 * server thread.
	 */
	public synchronized void execute(Runnable task) {
		task.run();
	}

	public synchronized void command(String line) {
		String[] words = line.split(" /", 2);
		class_3222 player = players.method_14566(words[0]);
		if (player == null || words.length < 2) {
			System.out.println("Type <player> /<command> <args>");
			return;
		}
		try {
			dispatcher.execute(words[1], new class_2168(player));
		} catch (IllegalArgumentException e) {
			player.method_7353(class_2561.method_30163("§c" + e.getMessage()), false);
		}
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(args);
		for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
			server.command(console.nextLine());
		}
	}
}
