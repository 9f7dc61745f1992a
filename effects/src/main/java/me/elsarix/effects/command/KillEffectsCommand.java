/*
 * Lets a player pick a kill effect by command or open the effects menu, and lets holders of
 * "effect.admin" set or clear another player's effect. onCommand matches the first argument
 * case-insensitively against the Effects constants, stores the constant's string form through a
 * Profile built for the affected player, and replies with Messager. onTabComplete offers effect
 * names for the first argument and online player names for the second. Non-player senders and
 * players without "effects.selector" get no reply.
 */
package me.elsarix.effects.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.elsarix.effects.listener.impl.inventory.EffectsInventory;
import me.elsarix.effects.profile.Profile;
import me.elsarix.effects.types.Effects;
import me.elsarix.effects.utils.BukkitUtils;
import me.elsarix.effects.utils.Messager;

import net.minecraft.util.com.google.common.collect.ImmutableList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class KillEffectsCommand implements CommandExecutor, TabCompleter
{
	
	/**
	 * Returns true on every path, so Bukkit never prints the command's usage; argument counts
	 * other than 0, 1 or 2 do nothing.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			// Built before any argument is checked, but only the one-argument branch writes to it;
			// the admin branch builds its own Profile for the target.
			Profile prof = new Profile(player);
			if(player.hasPermission("effects.selector"))
			{
				if(args.length == 0)
				{
					EffectsInventory.INSTANCE.openGUI(player);
				}
				// Names are compared with equalsIgnoreCase, so "flames" selects Effects.FLAMES,
				// while the reply echoes the name as typed, here "flames".
				if(args.length == 1)
				{
					String effectName = args[0];
					if(args[0].equalsIgnoreCase("Arcoiris"))
					{
						// The permission is looked up from the typed name rather than from the
						// matched constant.
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.ARCOIRIS.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Flames"))
					{
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.FLAMES.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Blood"))
					{
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.BLOOD.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Lightning"))
					{
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.LIGHTNING.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Water"))
					{
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.WATER.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("Hearts"))
					{
						if(player.hasPermission(Effects.permission(effectName)))
						{
							prof.setEffect(Effects.HEARTS.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName);
						}else
							Messager.player(player, "&cYou dont have permission!");
					}else if(args[0].equalsIgnoreCase("reset"))
					{
						// Reset is not gated by a per-effect permission and stores null in place
						// of an effect name.
						prof.setEffect(null);
						Messager.player(player, "&cYou have reset your effect!");
					}else Messager.player(player, "&cInvalid effect name!");
				}
				// This check is separate from the one-argument branch: with two arguments the
				// sender needs both "effects.selector" and "effect.admin", and the target's own
				// permissions are never consulted.
				if(player.hasPermission("effect.admin") && args.length == 2)
				{
					String targetArg = args[1];
					try
					{
						Player target = Bukkit.getPlayer(targetArg);
						Profile tprof = new Profile(target);
						String effectName = args[0];
						if(args[0].equalsIgnoreCase("Arcoiris"))
						{
							tprof.setEffect(Effects.ARCOIRIS.toString());
							// The effect is set on tprof before target.getName() runs, and that
							// call is where a null target raises the exception caught below.
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Flames"))
						{
							tprof.setEffect(Effects.FLAMES.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Blood"))
						{
							tprof.setEffect(Effects.BLOOD.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Lightning"))
						{
							tprof.setEffect(Effects.LIGHTNING.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Water"))
						{
							tprof.setEffect(Effects.WATER.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("Hearts"))
						{
							tprof.setEffect(Effects.HEARTS.toString());
							Messager.player(player, "&aSelected Effect: &f" + effectName + " &aFor: &f" + target.getName());
						}else if(args[0].equalsIgnoreCase("reset"))
						{
							tprof.setEffect(null);
							Messager.player(player, "&cYou have reset " + target.getName() + " effect!");
						}else Messager.player(player, "&cInvalid effect name!");
					}catch(NullPointerException e)
					{
						// an unknown target name leaves target null
						Messager.player(player, "&6Player '&f" + targetArg + "&6' not found.");
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
	{
		// Completes effect names at the first argument and online player names at the second; any
		// other position falls through to the empty list.
		switch(args.length)
	    {
	      case 1:
	        return BukkitUtils.getCompletions(args, COMPLEMENTIONS_ARG_ONE);
	      case 2: 
	    	// Sized to the online-player array so that adding every name never regrows the list.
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
	 * "Reset" is capitalised here, but onCommand matches it case-insensitively, so the completed
	 * word is still accepted.
	 */
	public static List<String> COMPLEMENTIONS_ARG_ONE = ImmutableList.of("Arcoiris", "Flames", "Blood", "Lightning", "Water", "Hearts", "Reset");
}
