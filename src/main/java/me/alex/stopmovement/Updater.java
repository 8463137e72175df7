package me.alex.stopmovement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the update endpoint, off the server thread, for the latest version of a resource. The JVM
 * system property stopmovement.update-url, when set, replaces the endpoint's address.
 */
public class Updater {

	private final JavaPlugin plugin;
	private final int resourceId;

	public Updater(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void checkForUpdates(final ResponseHandler handler) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			String endpoint = System.getProperty("stopmovement.update-url", "https://api.spigotmc.org/legacy/update.php");
			// The endpoint answers the latest version as plain text.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(endpoint + "?resource=" + resourceId).openStream()))) {
				String version = reader.readLine();
				if(version != null && !version.trim().equals(plugin.getDescription().getVersion())) {
					handler.onUpdateFound(version.trim());
				}
			} catch (IOException e) {
				System.out.println("StopMovement -> Could not check for updates: " + e);
			}
		});
	}

	public interface ResponseHandler {
		void onUpdateFound(String version);
	}
}
