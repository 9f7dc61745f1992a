package de.allenix.effectlib;

import de.allenix.effectlib.effect.LoveEffect;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs the effects handed to it. An INSTANT effect runs once; an asynchronous one runs off the
 * server tick.
 */
public class EffectManager {

	private final Plugin plugin;

	public EffectManager(Plugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Asynchronous effects run on a Bukkit scheduler thread; all others run at once on the calling
	 * thread.
	 */
	public void start(final LoveEffect effect) {
		if(effect.asynchronous) {
			new BukkitRunnable() {
				@Override
				public void run() {
					effect.run();
				}
			}.runTaskAsynchronously(plugin);
		} else {
			effect.run();
		}
	}
}
