// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Inventory {

	private final String name;
	private final ItemStack[] items;
	private final List<Player> viewers = new ArrayList<Player>();

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	/**
	 * Returns the title.
	 */
	public String getName() {
		return name;
	}

	/**
	 * The players who have this inventory open.
	 */
	public List<Player> getViewers() {
		return viewers;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
