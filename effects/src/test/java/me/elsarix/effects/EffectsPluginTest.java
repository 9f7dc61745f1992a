/*
 * Checks that starting the plugin binds both commands to their executors, and that a sound picked
 * with a menu click is the one every player hears when its picker kills someone.
 */
package me.elsarix.effects;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.elsarix.effects.command.KillEffectsCommand;
import me.elsarix.effects.command.KillSoundCommand;

import org.junit.Test;

public class EffectsPluginTest extends PluginTest {

	@Test
	public void startRegistersCommandsMenusAndDeathListener() {
		assertTrue(EffectsPlugin.getPlugin().getCommand("killeffects").getExecutor() instanceof KillEffectsCommand);
		assertTrue(EffectsPlugin.getPlugin().getCommand("killsounds").getExecutor() instanceof KillSoundCommand);
		// Bob joins with no permissions at all.
		run("join Alice effects.selector sounds.selector sounds.sound.xp", "join Bob");
		assertEquals(asList("Alice opens menu Select effect", "Alice closes menu Select effect"), run("Alice /killeffects", "click Alice 8"));
		assertEquals(asList("Alice opens menu Select sound", "Alice closes menu Select sound"), run("Alice /killsounds", "click Alice 4"));
		// Bob dies with Alice as his killer, and both players, still at the spawn, hear the sound
		// Alice clicked.
		assertEquals(asList("Alice hears ORB_PICKUP at world 0.0 64.0 0.0 volume 1.0 pitch 1.0", "Bob hears ORB_PICKUP at world 0.0 64.0 0.0 volume 1.0 pitch 1.0"), run("kill Bob Alice"));
	}
}
