package me.elsarix.effects.listener.impl;

import de.allenix.effectlib.EffectManager;
import de.allenix.effectlib.EffectType;
import de.allenix.effectlib.effect.LoveEffect;
import de.allenix.effectlib.util.DynamicLocation;
import de.allenix.effectlib.util.ParticleEffect;

import java.util.ArrayList;
import java.util.List;

import me.elsarix.effects.EffectsPlugin;
import me.elsarix.effects.profile.Profile;
import me.elsarix.effects.types.Effects;
import me.elsarix.effects.types.Sounds;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Plays the killer's chosen sound and effect where the victim died. Deaths without a player killer
 * do nothing.
 */
public class PlayerDeathListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		Player killer = player.getKiller();
		if(killer != null) {
			// The profile is built from the killer, so the chosen sound and effect belong to the
			// killer, not the victim.
			Profile prof = new Profile(killer);
			if(prof.getSound() != null) {
				// Every online player hears the sound at the victim's location. Volume 3 carries
				// it further than the default of 1.
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(prof.getSound().equals(Sounds.DURP.toString())) {
						players.playSound(player.getLocation(), Sound.BURP, 3F, 1F);
					} else if(prof.getSound().equals(Sounds.THUNDER.toString())) {
						players.playSound(player.getLocation(), Sound.AMBIENCE_THUNDER, 3F, 1F);
					} else if(prof.getSound().equals(Sounds.VILLAGER.toString())) {
						players.playSound(player.getLocation(), Sound.VILLAGER_DEATH, 3F, 1F);
					} else if(prof.getSound().equals(Sounds.WOLF.toString())) {
						players.playSound(player.getLocation(), Sound.WOLF_HOWL, 3F, 1F);
					} else if(prof.getSound().equals(Sounds.XP.toString())) {
						players.playSound(player.getLocation(), Sound.ORB_PICKUP, 3F, 1F);
					}
				}
			}
			if(prof.getEffect() != null) {
				// Arcoiris returns early, so nothing after it in this handler runs for that
				// choice.
				if(prof.getEffect().equals(Effects.ARCOIRIS.toString())) {
					List<Color> colors = new ArrayList<Color>();
					colors.add(Color.AQUA);
					colors.add(Color.BLUE);
					colors.add(Color.RED);
					colors.add(Color.LIME);
					colors.add(Color.YELLOW);
					colors.add(Color.GREEN);
					colors.add(Color.BLACK);
					colors.add(Color.WHITE);
					// 15 rounds of 8 colours start 120 separate effects, each with its own
					// EffectManager.
					for(int i = 15; i > 0; i--) {
						for(Color color : colors) {
							LoveEffect le = new LoveEffect(new EffectManager(EffectsPlugin.getPlugin()));
							le.setLocation(player.getLocation());
							le.particle = ParticleEffect.REDSTONE;
							le.color = color;
							le.duration = 1;
							le.asynchronous = true;
							le.particleOffsetY = 2;
							le.type = EffectType.INSTANT;
							le.setDynamicOrigin(new DynamicLocation(player.getLocation()));
							// The target sits 2 blocks above the death spot, so the particles rise
							// vertically from origin to target.
							le.setDynamicTarget(new DynamicLocation(player.getLocation().clone().add(0,2,0)));
							le.start();
						}
					}
					return;
				}
				if(prof.getEffect().equals(Effects.BLOOD.toString())) {
					// Arguments are the x, y, z offsets, speed, particle count, centre and view
					// range 256.
					ParticleEffect.BLOCK_CRACK.display(new ParticleEffect.BlockData(Material.WOOL, (byte)14), 0.2F, 2.0F, 0.2F, 0.1F, 100, player.getLocation(), 256);  
				} else if(prof.getEffect().equals(Effects.FLAMES.toString())) {
					ParticleEffect.FLAME.display(0.1F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
				} else if(prof.getEffect().equals(Effects.LIGHTNING.toString())) {
					player.getLocation().getWorld().strikeLightningEffect(player.getLocation());
				} else if(prof.getEffect().equals(Effects.HEARTS.toString())) {
					ParticleEffect.HEART.display(1.0F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
				} else if(prof.getEffect().equals(Effects.WATER.toString())) {
					ParticleEffect.WATER_SPLASH.display(1.0F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
					
				}
			}
		}
	}
	
}
