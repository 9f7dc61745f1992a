// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit;

import org.bukkit.entity.Player;

/**
 * A world shows its lightning and particles to the online players in it.
 */
public class World {

	private final String name;
	private final Spigot spigot = new Spigot();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Shows lightning, without damage or fire, to every player in this world.
	 */
	public void strikeLightningEffect(Location location) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getLocation().getWorld() == this) {
				player.receive("sees lightning at " + location);
			}
		}
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {

		/**
		 * Shows the particle to each player in this world within radius blocks of the location.
		 */
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getLocation().getWorld() == World.this && player.getLocation().distanceSquared(location) <= (double) radius * radius) {
					player.receive("sees " + effect + " " + id + ":" + data + " at " + location + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " count " + particleCount);
				}
			}
		}
	}
}
