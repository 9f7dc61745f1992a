package de.allenix.effectlib.util;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Particles, shown through Spigot's particle call to the players within range of the centre.
 */
public enum ParticleEffect {
	/**
	 * Its colour travels in the offsets: red, green and blue over 255, with speed 1.
	 */
	REDSTONE(Effect.COLOURED_DUST),
	BLOCK_CRACK(Effect.TILE_BREAK),
	FLAME(Effect.FLAME),
	HEART(Effect.HEART),
	WATER_SPLASH(Effect.SPLASH);

	private final Effect effect;

	private ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Sends id and data 0, and the range is cut to an int, so 32.9 becomes 32.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}

	/**
	 * Shows the particle of the given block, as BLOCK_CRACK needs.
	 */
	public void display(BlockData data, float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		// The material id and data byte choose the block whose particles appear.
		center.getWorld().spigot().playEffect(center, effect, data.material.getId(), data.data, offsetX, offsetY, offsetZ, speed, amount, (int) range);
	}

	/**
	 * Material and data value for the block-particle overload of display.
	 */
	public static class BlockData {

		private final Material material;
		private final byte data;

		public BlockData(Material material, byte data) {
			this.material = material;
			this.data = data;
		}
	}
}
