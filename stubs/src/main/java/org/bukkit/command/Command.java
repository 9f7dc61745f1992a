// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.command;

public class Command {
}
