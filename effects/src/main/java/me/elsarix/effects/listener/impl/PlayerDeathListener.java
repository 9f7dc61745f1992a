/*
 * Plays a killer's chosen death sound and visual effect where the victim died. Each death loads a
 * Profile for the killer and reads its stored sound and effect names. Those strings are compared
 * with the toString of the Sounds and Effects constants to choose what to play. The sound goes to
 * every online player, and the effect is drawn as particles, lightning or a chain of LoveEffect
 * instances.
 */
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
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		Player killer = player.getKiller();
		// Deaths with no player killer skip everything, so no sound or effect is played.
		if(killer != null) {
			// The profile belongs to the killer, not the victim, so the killer's choices play at
			// the victim's location.
			Profile prof = new Profile(killer);
			if(prof.getSound() != null) {
				Location loc = player.getLocation();
				Sound toPlay = null;
				// The stored name must equal a constant's toString exactly; a name matching none
				// of the five leaves toPlay at null.
				if(prof.getSound().equals(Sounds.BURP.toString())) {
					toPlay = Sound.BURP;
				}else if(prof.getSound().equals(Sounds.THUNDER.toString())) {
					toPlay = Sound.AMBIENCE_THUNDER;
				}else if(prof.getSound().equals(Sounds.VILLAGER.toString())) {
					toPlay = Sound.VILLAGER_DEATH;
				}else if(prof.getSound().equals(Sounds.WOLF.toString())) {
					toPlay = Sound.WOLF_HOWL;
				}else if(prof.getSound().equals(Sounds.XP.toString())) {
					toPlay = Sound.ORB_PICKUP;
				}
				// Every online player hears the sound from the death location at volume 1 and
				// pitch 1, so distance still affects loudness.
				for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
					onlinePlayer.playSound(loc, toPlay, 1.0F, 1.0F);
				}
			}
			if(prof.getEffect() != null) {
				// The rainbow choice starts 15 passes × 8 colours = 120 separate LoveEffect runs,
				// each with its own new EffectManager.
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
					for(int i = 15; i > 0; i--) {
						for(Color color : colors) {
							// A new manager is built for every effect instance, not shared between
							// them.
							LoveEffect loveEffect = new LoveEffect(new EffectManager(EffectsPlugin.getPlugin()));
			            	loveEffect.setLocation(player.getLocation());
			            	loveEffect.particle = ParticleEffect.REDSTONE;
			            	loveEffect.color = color;
			            	loveEffect.duration = 1;
			            	loveEffect.asynchronous = true;
			            	loveEffect.particleOffsetY = 2.0F;
			            	loveEffect.type = EffectType.INSTANT;
			            	loveEffect.setDynamicOrigin(new DynamicLocation(player.getLocation()));
			            	// The target sits two blocks above the victim's location; the origin
			            	// is at the location itself.
			            	loveEffect.setDynamicTarget(new DynamicLocation(player.getLocation().clone().add(0.0D, 2.0D, 0.0D)));
			            	loveEffect.start();
						}
					}
					// Returning here keeps the rainbow branch apart from the single-display
					// effects below.
					return;
				}
				if(prof.getEffect().equals(Effects.BLOOD.toString())) {
					// Offsets 0.2, 2, 0.2 and speed 0.1 give a tall, narrow column of 100
					// block-crack particles, visible within 256 blocks.
					ParticleEffect.BLOCK_CRACK.display(new ParticleEffect.BlockData(Material.WOOL, (byte)14), 0.2F, 2.0F, 0.2F, 0.1F, 100, player.getLocation(), 256);
				}else if(prof.getEffect().equals(Effects.FLAMES.toString())) {
					ParticleEffect.FLAME.display(0.1F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
				}else if(prof.getEffect().equals(Effects.LIGHTNING.toString())) {
					// strikeLightningEffect only shows the bolt, without damage or fire.
					player.getLocation().getWorld().strikeLightningEffect(player.getLocation());
				}else if(prof.getEffect().equals(Effects.HEARTS.toString())) {
					ParticleEffect.HEART.display(1.0F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
				}else if(prof.getEffect().equals(Effects.WATER.toString())) {
					ParticleEffect.WATER_SPLASH.display(1.0F, 1.0F, 0.1F, 0.1F, 80, player.getLocation(), 256);
				}
			}
		}
	}
}
