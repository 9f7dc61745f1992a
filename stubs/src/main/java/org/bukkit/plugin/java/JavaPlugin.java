// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * The base of a plugin's main class. The server creates it and calls init before onEnable.
 */
public abstract class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<Class<?>, JavaPlugin>();

	private File dataFolder;
	private Map<String, PluginCommand> commands;

	public final void init(File dataFolder, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
		PLUGINS.put(getClass(), this);
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Returns the command that plugin.yml declares under that name, or null.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// This gives null for a class never initialised, while Bukkit throws.
		return type.cast(PLUGINS.get(type));
	}
}
