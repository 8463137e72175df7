/* Stand-in of the Bukkit server API: runs tasks on the next tick, or on a thread of their own. */
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void runTask(Plugin plugin, Runnable task) { queue.add(task); }

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    /** One tick of the server: runs the tasks queued before it began. */
    public void tick() {
        for (int left = queue.size(); left > 0; left--) queue.poll().run();
    }
}
