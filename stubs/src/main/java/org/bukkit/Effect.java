// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit;

/**
 * Particles that World.spigot().playEffect shows.
 */
public enum Effect {
	COLOURED_DUST, TILE_BREAK, FLAME, HEART, SPLASH;
}
