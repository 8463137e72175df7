package me.alex.stopmovement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in on the stand-in server in a temporary folder, as the server loads it.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	Server server;
	Main plugin;

	@BeforeEach
	void enable() throws Exception {
		// Nothing listens on port 1 here, so the update check fails at once and reaches no site.
		System.setProperty("stopmovement.update-url", "http://127.0.0.1:1/update.php");
		Main.freeze.clear();
		server = new Server(folder);
		plugin = (Main) server.load(getClass().getClassLoader());
	}

	boolean got(Player p, String text) {
		return p.messages.stream().anyMatch(m -> m.contains(text));
	}

	/** Changes the data folder's config.yml and reloads it. */
	void editConfig(String from, String to) throws Exception {
		Path config = new File(plugin.getDataFolder(), "config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, text.replaceFirst(from, to).getBytes(StandardCharsets.UTF_8));
		plugin.reloadConfig();
	}
}
