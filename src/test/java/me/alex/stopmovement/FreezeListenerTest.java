package me.alex.stopmovement;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

class FreezeListenerTest extends ServerTest {

	@Test
	void frozenPlayerCannotMoveOrClick() {
		Player alex = server.join("Alex", "op");
		Player bob = server.join("Bob");
		server.dispatchCommand(alex, "freeze Bob");

		PlayerMoveEvent bobMoves = new PlayerMoveEvent(bob);
		PlayerMoveEvent alexMoves = new PlayerMoveEvent(alex);
		InventoryClickEvent bobClicks = new InventoryClickEvent(bob);
		InventoryClickEvent alexClicks = new InventoryClickEvent(alex);
		for (Event e : new Event[] {bobMoves, alexMoves, bobClicks, alexClicks}) {
			server.getPluginManager().callEvent(e);
		}
		assertTrue(bobMoves.isCancelled() && bobClicks.isCancelled());
		assertFalse(alexMoves.isCancelled() || alexClicks.isCancelled());
	}

	@Test
	void closedGuiReopensOnNextTickOnlyWhileFrozenAndEnabled() throws Exception {
		Player alex = server.join("Alex", "op");
		Player bob = server.join("Bob");
		server.dispatchCommand(alex, "freeze Bob");

		bob.closeInventory();
		// Closing only schedules the reopen, so nothing is open until the tick runs it.
		assertNull(bob.getOpenInventory());
		server.getScheduler().tick();
		assertNotNull(bob.getOpenInventory());

		bob.closeInventory();
		// Unfreezing between the close and the tick makes the scheduled task find Bob off the
		// list.
		server.dispatchCommand(alex, "freeze Bob");
		server.getScheduler().tick();
		assertNull(bob.getOpenInventory());

		editConfig("inventory-gui: true", "inventory-gui: false");
		server.dispatchCommand(alex, "freeze Bob");
		// A plain chest suffices: with the option on, closing any inventory of a frozen player
		// would reopen the GUI.
		bob.openInventory(Bukkit.createInventory(null, 9, "Chest"));
		bob.closeInventory();
		server.getScheduler().tick();
		assertNull(bob.getOpenInventory());
	}
}
