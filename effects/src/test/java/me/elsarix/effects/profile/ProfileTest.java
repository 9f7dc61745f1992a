/*
 * Checks that an effect and a sound picked with the commands are saved to the player's data file
 * and survive a server restart.
 */
package me.elsarix.effects.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import me.elsarix.effects.PluginTest;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ProfileTest extends PluginTest {

	@Test
	public void choiceIsReadBackFromItsFileAfterRestart() throws Exception {
		run("join Alice effects.selector effects.effect.hearts sounds.selector sounds.sound.xp", "Alice /killeffects Hearts", "Alice /killsounds XP");
		// The UUID is made from the name, so it names the same file after the restart.
		File data = new File(folder.getRoot(), "plugins/Effects/data/" + Bukkit.getPlayer("Alice").getUniqueId() + ".yml");
		assertTrue(data.isFile());
		server.stop();
		start();
		// Alice rejoins without permissions, yet her choices load back.
		run("join Alice");
		assertEquals("Hearts", profile("Alice").getEffect());
		assertEquals("XP", profile("Alice").getSound());
	}
}
