/*
 * Lets a player pick a kill sound by command or open the sound menu, and lets holders of
 * "sounds.admin" set or clear another player's sound. onCommand matches the first argument
 * case-insensitively against the Sounds constants, stores the constant's string form through a
 * Profile, and replies with Messager. With a second argument, that player name decides whose
 * Profile is changed. onTabComplete offers sound names first and online player names second.
 */
package me.elsarix.effects.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.elsarix.effects.listener.impl.inventory.SoundsInventory;
import me.elsarix.effects.profile.Profile;
import me.elsarix.effects.types.Sounds;
import me.elsarix.effects.utils.BukkitUtils;
import me.elsarix.effects.utils.Messager;

import net.minecraft.util.com.google.common.collect.ImmutableList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class KillSoundCommand implements CommandExecutor, TabCompleter {

	/**
	 * Always returns true: every reply is a message of its own, never the usage.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders, such as the console, and players without "sounds.selector" get no
		// reply at all.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// Only the one-argument branch writes to this profile: no arguments opens
			// SoundsInventory, and more than two arguments do nothing.
			Profile prof = new Profile(player);
			if(player.hasPermission("sounds.selector")) {
				if(args.length == 0) {
					SoundsInventory.INSTANCE.openGUI(player);
				}
				if(args.length == 1) {
					String soundName = args[0];
					// Example: "/cmd xp" from a player holding the permission derived from "xp"
					// stores Sounds.XP.toString() and replies "Selected Sound: xp".
					if(args[0].equalsIgnoreCase("Wolf")) {
						if(player.hasPermission(Sounds.permission(soundName))) {
							prof.setSound(Sounds.WOLF.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else{
							Messager.player(player, "&cYou dont have permission!");
						}
					}else if(args[0].equalsIgnoreCase("Burp")) {
						if(player.hasPermission(Sounds.permission(soundName))) {
							prof.setSound(Sounds.BURP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else{
							Messager.player(player, "&cYou dont have permission!");
						}
					}else if(args[0].equalsIgnoreCase("Villager")) {
						if(player.hasPermission(Sounds.permission(soundName))) {
							prof.setSound(Sounds.VILLAGER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else{
							Messager.player(player, "&cYou dont have permission!");
						}
					}else if(args[0].equalsIgnoreCase("Thunder")) {
						if(player.hasPermission(Sounds.permission(soundName))) {
							prof.setSound(Sounds.THUNDER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else{
							Messager.player(player, "&cYou dont have permission!");
						}
					}else if(args[0].equalsIgnoreCase("XP")) {
						if(player.hasPermission(Sounds.permission(soundName))) {
							prof.setSound(Sounds.XP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else{
							Messager.player(player, "&cYou dont have permission!");
						}
					}else if(args[0].equalsIgnoreCase("reset")) {
						// Unlike a sound name, reset is not gated by a per-sound permission, and
						// it stores null.
						Messager.player(player, "&cYou have reset your sound!");
						prof.setSound(null);
					}else{
						Messager.player(player, "&cInvalid sound name!");
					}
				}
				// Admins can set another player's sound without that player holding any sound
				// permission; the admin's own choice is untouched.
				// This needs "sounds.admin" in addition to "sounds.selector".
				if(player.hasPermission("sounds.admin")) {
					if(args.length == 2) {
						String targetArg = args[1];
						try {
							// Bukkit.getPlayer gives null when no online player matches targetArg,
							// and the catch below turns the resulting NullPointerException into a
							// not-found message.
							Player target = Bukkit.getPlayer(targetArg);
							Profile targetProf = new Profile(target);
							String soundName = args[0];
							if(args[0].equalsIgnoreCase("Wolf")) {
								targetProf.setSound(Sounds.WOLF.toString());
								Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
							}else if(args[0].equalsIgnoreCase("Burp")) {
								targetProf.setSound(Sounds.BURP.toString());
								Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
							}else if(args[0].equalsIgnoreCase("Villager")) {
								targetProf.setSound(Sounds.VILLAGER.toString());
								Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
							}else if(args[0].equalsIgnoreCase("Thunder")) {
								targetProf.setSound(Sounds.THUNDER.toString());
								Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
							}else if(args[0].equalsIgnoreCase("XP")) {
								targetProf.setSound(Sounds.XP.toString());
								Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
							}else if(args[0].equalsIgnoreCase("reset")) {
								// The message comes before setSound(null), so with a null target
								// getName() throws first and nothing is cleared.
								Messager.player(player, "&cYou have reset " + target.getName() + " sound!");
								targetProf.setSound(null);
							}else{
								Messager.player(player, "&cInvalid sound name!");
							}
						}catch(NullPointerException e) {
							Messager.player(player, "&6Player '&f" + targetArg + "&6' not found.");
						}
					}
				}
			}
		}
		return true;
	}

	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		// Every case returns, so the default branch is the only path for zero or more than two
		// arguments.
		switch(args.length) {
		case 1: {
			return BukkitUtils.getCompletions(args, COMPLEMENTIONS_ARG_ONE);
		}
		case 2: {
			// getOnlinePlayers() is an array here, and its length sizes the list so that it never
			// regrows.
			ArrayList<String> results = new ArrayList<String>(Bukkit.getOnlinePlayers().length);
            for (Player player : Bukkit.getOnlinePlayers()) results.add(player.getName());
            return BukkitUtils.getCompletions(args, results);
		}
		default: {
			return Collections.emptyList();
		}
		}
	}

	/**
	 * Holds the five sound names offered for the first argument; "reset", which onCommand also
	 * accepts, is not listed.
	 */
	public static List<String> COMPLEMENTIONS_ARG_ONE = ImmutableList.of("Wolf", "Burp", "Villager", "Thunder", "XP");
}
