package me.elsarix.effects.utils;

import org.bukkit.entity.Player;

public class Messager {

	/**
	 * Sends the text to the player with its '&' codes turned into colours.
	 */
	public static void player(Player player, String message) {
		// A null player throws NullPointerException here.
		player.sendMessage(CC.translate(message));
	}

}
