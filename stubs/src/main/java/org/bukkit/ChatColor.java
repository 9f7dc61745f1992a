// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * Colour codes: the section sign followed by one code character.
 */
public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	private static final Pattern CODE = Pattern.compile(COLOR_CHAR + "[" + CODES + "]", Pattern.CASE_INSENSITIVE);

	private ChatColor() {
	}

	/**
	 * Turns each altColorChar that is followed by a code character into the section sign.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		StringBuilder result = new StringBuilder(text);
		for (int i = 0; i + 1 < result.length(); i++) {
			char code = Character.toLowerCase(result.charAt(i + 1));
			if (result.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
				result.setCharAt(i, COLOR_CHAR);
				result.setCharAt(i + 1, code);
			}
		}
		return result.toString();
	}

	public static String stripColor(String text) {
		return text == null ? null : CODE.matcher(text).replaceAll("");
	}
}
