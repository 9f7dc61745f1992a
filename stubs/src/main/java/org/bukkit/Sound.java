// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit;

public enum Sound {
	BURP, AMBIENCE_THUNDER, VILLAGER_DEATH, WOLF_HOWL, ORB_PICKUP;
}
