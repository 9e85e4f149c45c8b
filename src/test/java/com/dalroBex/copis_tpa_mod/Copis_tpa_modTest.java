/*
 * Drives the mod through the stub server: tests type commands as players A to F and check the
 * newest chat message each player got. One server is shared by all tests, so requests and messages
 * carry over between them, and the timed tests really sleep through the countdown and the expiry.
 */
package com.dalroBex.copis_tpa_mod;

import static org.junit.Assert.assertEquals;

import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class Copis_tpa_modTest {
	private static MinecraftServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new MinecraftServer("A", "B", "C", "D", "E", "F");
	}

	private static class_2561 last(String name) {
		return server.method_3760().method_14566(name).messages.getLast();
	}

	private static void says(String line, String answer) {
		server.command(line);
		// The speaker is taken from the first character of the line, so this works only for
		// one-letter player names.
		assertEquals(answer, last(line.substring(0, 1)).method_10851());
	}

	@Test
	public void tpaOffersAcceptAndDeny() {
		says("A /tpa B", "§aTPA request sent to B");
		class_2561 offer = last("B");
		assertEquals("§eA wants to teleport to you. [Accept] [Deny]", offer.method_10851());
		assertEquals("/tpaccept A", offer.siblings.get(0).click.value());
		assertEquals("/tpdeny A", offer.siblings.get(2).click.value());
	}

	@Test
	public void tpacceptTeleportsAfterTheCountdown() throws Exception {
		server.command("C /tpa D");
		// The offer's click value is /tpaccept C, so D runs the line D /tpaccept C.
		says("D " + last("D").siblings.get(0).click.value(), "§aYou accepted C's request.");
		Thread.sleep(6000);
		assertEquals("§aTeleported to D", last("C").method_10851());
		// Players start 16 blocks apart on x, so C moves from 32 to D's 48.
		assertEquals(server.method_3760().get("D").method_19538().toString(), server.method_3760().get("C").method_19538().toString());
	}

	@Test
	public void tpdenyDropsTheRequest() {
		server.command("E /tpa F");
		says("F /tpdeny E", "§aDenied request from E");
		assertEquals("§cYour TPA request was denied.", last("E").method_10851());
		says("F /tpdeny E", "§cNo pending TPA request from E");
	}

	@Test
	public void commandsAnswerTheirErrors() throws Exception {
		says("A /tpa Nobody", "§cPlayer not found.");
		says("A /tpa A", "§cYou cannot send a TPA to yourself!");
		server.command("E /tpa F");
		for (String command : new String[] {"A /tpaccept ", "A /tpdeny "}) {
			says(command + "Nobody", "§cPlayer not online.");
			says(command + "E", "§cNo pending TPA request from E");
		}
		// This waits just over thirty seconds, so E's request to F has expired by now.
		Thread.sleep(30_100);
		says("F /tpaccept E", "§cThe request has expired.");
		says("F /tpaccept E", "§cNo pending TPA request from E");
	}
}
