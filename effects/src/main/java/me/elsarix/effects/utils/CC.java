/*
 * Turns '&' colour codes into Minecraft colour codes, so "&aUNLOCKED" becomes green text.
 */
package me.elsarix.effects.utils;

import org.bukkit.ChatColor;

public class CC {
  public static String translate(String msg) {
    return ChatColor.translateAlternateColorCodes('&', msg);
  }

}
