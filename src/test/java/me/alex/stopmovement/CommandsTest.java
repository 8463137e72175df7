package me.alex.stopmovement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void freezeThenUnfreeze() {
		Player alex = server.join("Alex", "stopmovement.freeze");
		Player bob = server.join("Bob");
		Player staff = server.join("Carl", "stopmovement.notify");
		ItemStack helmet = new ItemStack(Material.ICE);
		bob.getInventory().setHelmet(helmet);

		server.dispatchCommand(alex, "freeze Bob");
		assertTrue(Main.freeze.contains(bob.getUniqueId()));
		assertNotSame(helmet, bob.getInventory().getHelmet());
		assertNotNull(bob.getOpenInventory());
		assertTrue(got(bob, "frozen by Alex") && got(alex, "Bob is now frozen") && got(staff, "Alex froze Bob"));

		server.dispatchCommand(alex, "ss bob");
		assertFalse(Main.freeze.contains(bob.getUniqueId()));
		assertSame(helmet, bob.getInventory().getHelmet());
		assertNull(bob.getOpenInventory());
		assertTrue(got(bob, "unfrozen by Alex") && got(alex, "Bob is no longer frozen") && got(staff, "Alex unfroze Bob"));

		server.dispatchCommand(alex, "freeze Bob");
		// Rejoining makes a new Player with an empty inventory but the same UUID, so Bob is still
		// on the freeze list and the next /freeze unfreezes him; the helmet kept from the first
		// freeze goes onto the new Player.
		Player relogged = server.join("Bob");
		server.dispatchCommand(alex, "freeze Bob");
		assertSame(helmet, relogged.getInventory().getHelmet());
	}

	@Test
	void freezeRefusals() throws Exception {
		Player alex = server.join("Alex", "op");
		Player dan = server.join("Dan");
		Player bob = server.join("Bob");

		assertFalse(server.dispatchCommand(server.getConsoleSender(), "freeze Bob"));
		server.dispatchCommand(dan, "freeze Bob");
		assertTrue(got(dan, "You do not have permission to freeze players."));
		server.dispatchCommand(alex, "freeze");
		// With no name the command sends the whole help block, more than 30 lines, not just one
		// usage line.
		assertTrue(alex.messages.size() > 30 && got(alex, "/freeze [player]"));
		server.dispatchCommand(alex, "freeze Zed");
		assertTrue(got(alex, "Zed is not online."));
		server.dispatchCommand(alex, "freeze Alex");
		assertTrue(got(alex, "You cannot freeze yourself."));
		assertTrue(Main.freeze.isEmpty());

		// replaceFirst turns off the first enabled: true in config.yml; after that /freeze does
		// nothing and sends no message to either player.
		editConfig("enabled: true", "enabled: false");
		alex.messages.clear();
		server.dispatchCommand(alex, "freeze Bob");
		assertTrue(Main.freeze.isEmpty() && alex.messages.isEmpty() && bob.messages.isEmpty());
	}

	@Test
	void unlockFrozenAndFreePlayer() {
		Player alex = server.join("Alex", "op");
		Player bob = server.join("Bob");
		server.join("Carl");
		server.dispatchCommand(alex, "freeze Bob");

		server.dispatchCommand(alex, "ul Bob");
		assertFalse(Main.freeze.contains(bob.getUniqueId()));
		server.getScheduler().tick();
		assertNull(bob.getOpenInventory());
		assertTrue(got(alex, "Bob has been unlocked.") && got(bob, "unlocked by Alex"));

		server.dispatchCommand(alex, "unlock Carl");
		assertTrue(got(alex, "Carl is not frozen."));
	}

	@Test
	void freezeAllTogglesEveryPlayerAndGivesArmorBack() {
		Player alex = server.join("Alex", "op");
		Player bob = server.join("Bob");
		Player carl = server.join("Carl");
		Player dan = server.join("Dan", "stopmovement.bypass");
		ItemStack helmet = new ItemStack(Material.ICE);
		bob.getInventory().setHelmet(helmet);

		server.dispatchCommand(alex, "freezeall");
		assertTrue(Main.freeze.contains(bob.getUniqueId()) && Main.freeze.contains(carl.getUniqueId()));
		// Alex is the sender and, through op, also holds stopmovement.bypass, so either may keep
		// him out; Dan has bypass alone.
		assertFalse(Main.freeze.contains(alex.getUniqueId()) || Main.freeze.contains(dan.getUniqueId()));
		assertEquals(Material.ICE, carl.getInventory().getHelmet().getType());
		// The sender gets the announcement once, not once per frozen player.
		assertEquals(1, alex.messages.stream().filter(m -> m.contains("Every player is now frozen.")).count());

		server.dispatchCommand(alex, "fall");
		assertTrue(Main.freeze.isEmpty());
		assertSame(helmet, bob.getInventory().getHelmet());
		assertNull(carl.getInventory().getHelmet());
	}

	@Test
	void reloadReadsChangedConfig() throws Exception {
		Player alex = server.join("Alex", "stopmovement.admin");
		Player bob = server.join("Bob");
		// The pattern is a regex whose .* stops at the line end, so the whole prefix value is
		// replaced.
		editConfig("prefix: .*", "prefix: '[Changed]'");

		server.dispatchCommand(alex, "stopmovement reload");
		assertTrue(got(alex, "[Changed] §aConfig reloaded."));
		server.dispatchCommand(bob, "stopmovement reload");
		assertTrue(got(bob, "[Changed] §cYou do not have permission."));
	}

	@Test
	void helpSendsCenteredUsageBlock() {
		Player alex = server.join("Alex", "op");
		server.dispatchCommand(alex, "stopmovement help");

		assertEquals(48, alex.messages.size());
		assertFalse(got(alex, "&"));
		String shortLine = alex.messages.stream().filter(m -> m.contains("Developed by")).findFirst().get();
		String longLine = alex.messages.stream().filter(m -> m.contains("see all main commands")).findFirst().get();
		// CenteredText pads with one space per 4 pixels left of 160 minus half the width: a 100
		// pixel line starts at 110 and gets 27 spaces, so a shorter line gets more.
		assertTrue(indent(shortLine) > indent(longLine) && indent(longLine) > 0);
	}

	private static int indent(String line) {
		return line.length() - line.trim().length();
	}
}
