// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Runs this after delay ticks, then every period ticks.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		// There is no check that this is already scheduled, while Bukkit throws.
		Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	/**
	 * Stops the timer that runs this.
	 */
	public void cancel() {
		Bukkit.getScheduler().cancel(this);
	}

	/**
	 * Runs this once, off the server tick.
	 */
	public void runTaskAsynchronously(Plugin plugin) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, this);
	}
}
