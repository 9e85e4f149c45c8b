/*
 * Adds three chat commands for player-to-player teleport requests. /tpa records a request and
 * sends the named player clickable Accept and Deny links, which run /tpaccept or /tpdeny with the
 * sender's name. All three handlers share pendingRequests, keyed by the sender's UUID, so a sender
 * holds at most one pending request and a new /tpa replaces the old one. Accepting checks that the
 * stored target is the accepting player and that the request is under 30 seconds old. A background
 * thread then counts down five seconds and hands the teleport back to the sender's server
 * executor.
 */
package com.dalroBex.copis_tpa_mod;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5251;

public class Copis_tpa_mod implements ModInitializer {

	/**
	 * Written by the /tpa handler and read or cleared by /tpaccept and /tpdeny; an entry stays
	 * until it is accepted, denied or found expired on accept.
	 */
	private final Map<UUID, TpaRequest> pendingRequests = new ConcurrentHashMap<>();

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Register /tpa
			dispatcher.register(
					class_2170.method_9247("tpa")
							.then(class_2170.method_9244("target", StringArgumentType.word())
									.executes(ctx -> {
										class_3222 sender = ctx.getSource().method_44023();
										String targetName = StringArgumentType.getString(ctx, "target");

										// Looks up the target by the typed name; a null result
										// ends the command with 0, the value every error path
										// returns, while success paths return 1.
										class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(targetName);

										if (target == null) {
											sender.method_7353(class_2561.method_30163("§cPlayer not found."), false);
											return 0;
										}

										// Compared by UUID rather than by name, so only the same
										// player is rejected here.
										if (sender.method_5667().equals(target.method_5667())) {
											sender.method_7353(class_2561.method_30163("§cYou cannot send a TPA to yourself!"), false);
											return 0;
										}

										// put overwrites any earlier request from this sender,
										// even one addressed to another target; the timestamp is
										// what /tpaccept measures its 30-second limit against.
										pendingRequests.put(sender.method_5667(), new TpaRequest(sender.method_5667(), target.method_5667(), System.currentTimeMillis()));

										// The Accept and Deny parts carry run-command click events
										// built from the sender's name, so clicking them supplies
										// the same argument a typed /tpaccept or /tpdeny would.
										class_2561 clickable = class_2561.method_43470("§e" + sender.method_5477().method_10851() + " wants to teleport to you. ")
												.method_10852(class_2561.method_43470("[Accept]").method_27694(style -> style.method_27703(class_5251.method_27717(0x00FF00))
														.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpaccept " + sender.method_5477().method_10851()))
														.method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_30163("Click to accept"))))
												)
												.method_10852(class_2561.method_43470(" "))
												.method_10852(class_2561.method_43470("[Deny]").method_27694(style -> style.method_27703(class_5251.method_27717(0xFF0000))
														.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpdeny " + sender.method_5477().method_10851()))
														.method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_30163("Click to deny"))))
												);

										target.method_7353(clickable, false);
										sender.method_7353(class_2561.method_30163("§aTPA request sent to " + target.method_5477().method_10851()), false);
										return 1;
									})));

			// Register /tpaccept
			dispatcher.register(
					class_2170.method_9247("tpaccept")
							.then(class_2170.method_9244("player", StringArgumentType.word())
									.executes(ctx -> {
										class_3222 target = ctx.getSource().method_44023(); // The one who accepts
										String senderName = StringArgumentType.getString(ctx, "player");

										class_3222 sender = ctx.getSource().method_9211().method_3760().method_14566(senderName);
										if (sender == null) {
											target.method_7353(class_2561.method_30163("§cPlayer not online."), false);
											return 0;
										}

										TpaRequest request = pendingRequests.get(sender.method_5667());
										// The target check stops a player from accepting a request
										// that was sent to someone else, since the map is keyed by
										// sender only.
										if (request == null || !request.targetUuid.equals(target.method_5667())) {
											target.method_7353(class_2561.method_30163("§cNo pending TPA request from " + senderName), false);
											return 0;
										}

										// 30000 ms is 30 seconds: a request stored at time 0 and
										// accepted at 30001 is removed and rejected, while one
										// accepted at exactly 30000 still goes through.
										if (System.currentTimeMillis() - request.timestamp > 30000) {
											target.method_7353(class_2561.method_30163("§cThe request has expired."), false);
											pendingRequests.remove(sender.method_5667());
											return 0;
										}

										sender.method_7353(class_2561.method_30163("§aYour TPA request was accepted. Teleporting in 5 seconds..."), false);
										target.method_7353(class_2561.method_30163("§aYou accepted " + sender.method_5477().method_10851() + "'s request."), false);

										// Sleeping happens on this separate thread; every
										// countdown message and the teleport itself are passed to
										// the sender's server executor so they run there rather
										// than on this thread.
										new Thread(() -> {
											try {
												// Counts 5, 4, 3, 2, 1, sleeping one second after
												// each message, so the teleport task is queued about
												// five seconds after acceptance; finalI gives each
												// queued lambda its own value.
												for (int i = 5; i > 0; i--) {
													int finalI = i;
													sender.method_5682().execute(() -> sender.method_7353(class_2561.method_30163("§eTeleporting in " + finalI + "..."), false));
													Thread.sleep(1000);
												}
												sender.method_5682().execute(() -> {
													// The destination, world and facing angles are read
													// from the target when this task runs, so the sender
													// lands where the target stands at the end of the
													// countdown, not where it stood on accept.
													class_243 dest = target.method_19538();
													sender.method_14251(target.method_51469(), dest.field_1352, dest.field_1351, dest.field_1350, target.method_36454(), target.method_36455());

													sender.method_5783(class_3417.field_14879, 1f, 1f);
													target.method_5783(class_3417.field_14879, 1f, 1f);

													sender.method_51469().method_8406(class_2398.field_11214,
															dest.field_1352, dest.field_1351 + 1, dest.field_1350,
															0, 1, 0);

													sender.method_7353(class_2561.method_30163("§aTeleported to " + target.method_5477().method_10851()), false);
												});
											} catch (InterruptedException ignored) {
											}
										}).start();

										// Runs right after the thread starts, so the countdown
										// never reads the map and a new /tpa from the same sender
										// can be stored meanwhile.
										pendingRequests.remove(sender.method_5667());
										return 1;
									})));

			// Register /tpdeny
			dispatcher.register(
					class_2170.method_9247("tpdeny")
							.then(class_2170.method_9244("player", StringArgumentType.word())
									.executes(ctx -> {
										class_3222 target = ctx.getSource().method_44023(); // The one who denies
										String senderName = StringArgumentType.getString(ctx, "player");

										class_3222 sender = ctx.getSource().method_9211().method_3760().method_14566(senderName);
										if (sender == null) {
											target.method_7353(class_2561.method_30163("§cPlayer not online."), false);
											return 0;
										}

										// Same sender-keyed lookup and target check as /tpaccept,
										// but with no age check before the request is removed.
										TpaRequest request = pendingRequests.get(sender.method_5667());
										if (request == null || !request.targetUuid.equals(target.method_5667())) {
											target.method_7353(class_2561.method_30163("§cNo pending TPA request from " + senderName), false);
											return 0;
										}

										sender.method_7353(class_2561.method_30163("§cYour TPA request was denied."), false);
										target.method_7353(class_2561.method_30163("§aDenied request from " + sender.method_5477().method_10851()), false);

										pendingRequests.remove(sender.method_5667());
										return 1;
									})));
		});
	}

	// Structure to hold a request
	private static class TpaRequest {
		/**
		 * Stored with the request, but lookups find the sender through the map key instead.
		 */
		UUID senderUuid;
		UUID targetUuid;
		long timestamp;

		public TpaRequest(UUID senderUuid, UUID targetUuid, long timestamp) {
			this.senderUuid = senderUuid;
			this.targetUuid = targetUuid;
			this.timestamp = timestamp;
		}
	}


}
