// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit;

/**
 * Block and item types with their numeric ids.
 */
public enum Material {
	AIR(0),
	WOOL(35),
	APPLE(260),
	ARROW(262),
	REDSTONE(331),
	BONE(352),
	COOKED_BEEF(364),
	POTION(373),
	EXP_BOTTLE(384),
	FIREBALL(385),
	EMERALD(388),
	NETHER_STAR(399),
	FIREWORK(401);

	private final int id;

	private Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
