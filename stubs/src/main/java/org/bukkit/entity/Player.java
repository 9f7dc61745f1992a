// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * An online player. What the server shows it is printed as one line that begins with its name.
 */
public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Location location;
	private final PrintStream out;
	private Player killer;
	private Inventory openInventory;

	public Player(String name, Location location, List<String> permissions, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		// This is always the name here, while in Bukkit a plugin can set another.
		return name;
	}

	/**
	 * Made from the name, so the same name always has the same UUID.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Permission names ignore case.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	/**
	 * Shows the text to this player, printed without colour codes.
	 */
	public void receive(String text) {
		out.println(name + " " + ChatColor.stripColor(text));
	}

	/**
	 * Opening an inventory leaves the one open before.
	 */
	public void openInventory(Inventory inventory) {
		if (openInventory != null) {
			openInventory.getViewers().remove(this);
		}
		openInventory = inventory;
		inventory.getViewers().add(this);
		receive("opens menu " + inventory.getName());
	}

	public void closeInventory() {
		if (openInventory != null) {
			receive("closes menu " + openInventory.getName());
			openInventory.getViewers().remove(this);
		}
		openInventory = null;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("hears " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	/**
	 * Returns the player's own location, not a copy.
	 */
	public Location getLocation() {
		// Bukkit returns a new copy each call, while here a change to the result moves the player.
		return location;
	}
}
