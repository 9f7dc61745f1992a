/*
 * Plugin entry point: on enable it starts the listener registry and binds the killeffects and
 * killsounds commands to their executors, and getPlugin hands other classes the loaded instance.
 */
package me.elsarix.effects;

import me.elsarix.effects.command.KillEffectsCommand;
import me.elsarix.effects.command.KillSoundCommand;
import me.elsarix.effects.listener.ListenerHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectsPlugin extends JavaPlugin {

	@Override
	public void onEnable() {
		ListenerHandler.INSTANCE.start();
		// Both commands must be declared in the plugin descriptor, because getCommand returns null
		// for undeclared names.
		getCommand("killeffects").setExecutor(new KillEffectsCommand());
		getCommand("killsounds").setExecutor(new KillSoundCommand());
	}
	
	@Override
	public void onDisable() {
	}
	
	public static EffectsPlugin getPlugin() {
		return JavaPlugin.getPlugin(EffectsPlugin.class);
	}
	
}
