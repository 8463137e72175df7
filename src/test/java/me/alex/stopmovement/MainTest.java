/*
 * Checks that enabling writes config.yml and gives each main command an executor. Also checks that
 * a newer version from the update endpoint reaches a joining player with the updater permission.
 */
package me.alex.stopmovement;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class MainTest extends ServerTest {

	@Test
	void enableWritesConfigAndRegistersCommands() {
		assertTrue(new File(folder, "plugins/StopMovement/config.yml").isFile());
		for (String name : new String[] {"freeze", "freezeall", "stopmovement", "unlock"}) {
			assertNotNull(plugin.getCommand(name).getExecutor(), name);
		}
	}

	@Test
	void newerVersionIsAnnouncedToJoiningPlayers() throws Exception {
		// Port 0 lets the system choose a free port, read back below for the address.
		HttpServer endpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		endpoint.createContext("/update.php", exchange -> {
			// Updater reports any answer unlike the plug-in's version, not only a higher one.
			byte[] body = "9.9".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		endpoint.start();
		try {
			System.setProperty("stopmovement.update-url", "http://127.0.0.1:" + endpoint.getAddress().getPort() + "/update.php");
			Server server = new Server(folder);
			server.load(getClass().getClassLoader());
			// The check runs off the test thread, so this waits up to 100 polls of 50 ms.
			for (int wait = 0; wait < 100 && !Main.hasNewUpdates(); wait++) {
				Thread.sleep(50);
			}
			assertTrue(Main.hasNewUpdates());

			Player carl = server.join("Carl", "stopmovement.updater");
			assertTrue(got(carl, "9.9"));
		} finally {
			endpoint.stop(0);
		}
	}
}
