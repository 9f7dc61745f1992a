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

/**
 * Handles the kill sound selector command: no arguments opens the GUI, one argument picks a sound
 * for the sender, two arguments pick one for a named player.
 */
public class KillSoundCommand implements CommandExecutor, TabCompleter
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			// The profile is created before the permission check, even when nothing is changed.
			Profile prof = new Profile(player);
			if(player.hasPermission("sounds.selector"))
			{
				if(args.length == 0)
				{
					SoundsInventory.INSTANCE.openGUI(player);
				}
				if(args.length == 1)
				{
					String soundName = args[0];
					if(args[0].equalsIgnoreCase("Wolf"))
					{
						// The permission name comes from the typed argument, so its case follows
						// the input.
						if(player.hasPermission(Sounds.permission(soundName)))
						{
							prof.setSound(Sounds.WOLF.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Durb"))
					{
						// The typed word "Durb" maps to the DURP constant, and the permission is
						// looked up from "Durb".
						if(player.hasPermission(Sounds.permission(soundName)))
						{
							prof.setSound(Sounds.DURP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Villager"))
					{
						if(player.hasPermission(Sounds.permission(soundName)))
						{
							prof.setSound(Sounds.VILLAGER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Thunder"))
					{
						if(player.hasPermission(Sounds.permission(soundName)))
						{
							prof.setSound(Sounds.THUNDER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("XP"))
					{
						if(player.hasPermission(Sounds.permission(soundName)))
						{
							prof.setSound(Sounds.XP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("reset"))
					{
						Messager.player(player, "&cYou have reset your sound!");
						// The message is sent before the sound is cleared, so a failure in
						// setSound would still have reported success.
						prof.setSound(null);
					}else Messager.player(player, "&cInvalid sound name!");
				}
				// This needs "sounds.admin" in addition to "sounds.selector".
				if(player.hasPermission("sounds.admin") && args.length == 2)
				{
					String targetArg = args[1];
					try
					{
						// An unknown name gives null, and the NullPointerException it causes is
						// reported as not found.
						Player target = Bukkit.getPlayer(targetArg);
						Profile tprof = new Profile(target);
						String soundName = args[0];
						if(args[0].equalsIgnoreCase("Wolf"))
						{
							tprof.setSound(Sounds.WOLF.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Durb"))
						{
							tprof.setSound(Sounds.DURP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Villager"))
						{
							tprof.setSound(Sounds.VILLAGER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Thunder"))
						{
							tprof.setSound(Sounds.THUNDER.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("XP"))
						{
							tprof.setSound(Sounds.XP.toString());
							Messager.player(player, "&aSelected Sound: &f" + soundName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("reset"))
						{
							Messager.player(player, "&cYou have reset " + target.getName() + " sound!");
							tprof.setSound(null);
						}else Messager.player(player, "&cInvalid sound name!");
					}catch(NullPointerException e)
					{
						// an unknown target name leaves target null
						Messager.player(player, "&6Player '&f" + targetArg + "&6' not found.");
					}
				}
			}
		}
		// Always returns false, so Bukkit may print the usage line after every use.
		return false;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
	{
		switch(args.length)
	    {
	      case 1:
	        return BukkitUtils.getCompletions(args, COMPLEMENTIONS_ARG_ONE);
	      case 2: 
		      	final ArrayList<String> results = new ArrayList<>(Bukkit.getOnlinePlayers().length);
		    	for(Player player : Bukkit.getOnlinePlayers())
		    	{
		    		results.add(player.getName());
		    	}
			    return BukkitUtils.getCompletions(args, results);
	      default: 
	    		
	    }
		return Collections.emptyList();
	}
	
	/**
	 * Unlike the effects list, "Reset" is not offered here, though onCommand still accepts
	 * "reset".
	 */
	public static List<String> COMPLEMENTIONS_ARG_ONE = ImmutableList.of("Wolf", "Durb", "Villager", "Thunder", "XP");
}
