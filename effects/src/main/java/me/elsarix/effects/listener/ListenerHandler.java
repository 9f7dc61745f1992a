/*
 * Single enum instance that sets up event handling. Start registers a fresh death listener with
 * Bukkit against the running plugin. It then has the effects and sounds menus register themselves
 * as listeners, so clicks in those menus are handled.
 */
package me.elsarix.effects.listener;

import me.elsarix.effects.EffectsPlugin;
import me.elsarix.effects.listener.impl.PlayerDeathListener;
import me.elsarix.effects.listener.impl.inventory.EffectsInventory;
import me.elsarix.effects.listener.impl.inventory.SoundsInventory;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public enum ListenerHandler {
	INSTANCE;

	public void start() {
		this.registerListener();
	}
	
	public void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerDeathListener(), EffectsPlugin.getPlugin());
		EffectsInventory.INSTANCE.start();
		SoundsInventory.INSTANCE.start();
	}
	
}
