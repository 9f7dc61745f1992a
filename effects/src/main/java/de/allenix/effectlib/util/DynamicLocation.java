package de.allenix.effectlib.util;

import org.bukkit.Location;

/**
 * The location an effect reads its origin or target from.
 */
public class DynamicLocation extends Location {

	/**
	 * Copies world and coordinates only; yaw and pitch start at zero.
	 */
	public DynamicLocation(Location location) {
		super(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}
}
