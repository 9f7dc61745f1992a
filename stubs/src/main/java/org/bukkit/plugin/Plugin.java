// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	void onEnable();

	void onDisable();

	File getDataFolder();
}
