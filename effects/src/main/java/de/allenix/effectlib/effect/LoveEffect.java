package de.allenix.effectlib.effect;

import de.allenix.effectlib.EffectManager;
import de.allenix.effectlib.EffectType;
import de.allenix.effectlib.util.DynamicLocation;
import de.allenix.effectlib.util.ParticleEffect;

import org.bukkit.Color;
import org.bukkit.Location;

/**
 * Shows its particle, in its colour, at points rising from the dynamic origin to the dynamic
 * target.
 */
public class LoveEffect {

	// Points shown after the origin, evenly up to the target
	private static final int STEPS = 4;
	/**
	 * Players beyond 32 blocks of a point are not sent it.
	 */
	private static final double RANGE = 32;

	private final EffectManager effectManager;
	private DynamicLocation origin;
	private DynamicLocation target;

	public ParticleEffect particle;
	public Color color;
	public boolean asynchronous;
	// The caller sets these too; a run of an INSTANT effect with a colour needs none of them
	public int duration;
	public float particleOffsetY;
	public EffectType type;

	public LoveEffect(EffectManager effectManager) {
		this.effectManager = effectManager;
	}

	public void setLocation(Location location) {
		setDynamicOrigin(new DynamicLocation(location));
	}

	public void setDynamicOrigin(DynamicLocation origin) {
		this.origin = origin;
	}

	public void setDynamicTarget(DynamicLocation target) {
		this.target = target;
	}

	/**
	 * Hands this effect to its manager.
	 */
	public void start() {
		effectManager.start(this);
	}

	/**
	 * Shows STEPS + 1 points, origin included: with 4 steps, part is 0, 0.25, 0.5, 0.75 and 1.
	 * Origin, target, particle and colour must be set first.
	 */
	public void run() {
		for(int i = 0; i <= STEPS; i++) {
			double part = (double) i / STEPS;
			Location point = origin.clone().add((target.getX() - origin.getX()) * part, (target.getY() - origin.getY()) * part, (target.getZ() - origin.getZ()) * part);
			// Each channel becomes an offset from 0 to 1, so red 255 gives 1.0.
			particle.display(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1F, 0, point, RANGE);
		}
	}
}
