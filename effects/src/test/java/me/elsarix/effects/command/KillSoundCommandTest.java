/*
 * Drives /killsounds through typed lines and checks its replies and the sound stored in the
 * profile for own picks, resets, refusals, admin picks and completion.
 */
package me.elsarix.effects.command;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import me.elsarix.effects.PluginTest;

import org.junit.Test;

public class KillSoundCommandTest extends PluginTest {

	@Test
	public void picksAndResetsOwnSound() {
		run("join Alice sounds.selector sounds.sound.burp");
		assertEquals(asList("Alice Selected Sound: Burp"), run("Alice /killsounds Burp"));
		assertEquals("Burp", profile("Alice").getSound());
		assertEquals(asList("Alice You have reset your sound!"), run("Alice /killsounds reset"));
		assertNull(profile("Alice").getSound());
	}

	@Test
	public void refusesMissingPermissionAndUnknownSound() {
		run("join Alice sounds.selector");
		// Wolf is a sound name but needs its own permission; Foo is not a sound name at all.
		assertEquals(asList("Alice You dont have permission!", "Alice Invalid sound name!"), run("Alice /killsounds Wolf", "Alice /killsounds Foo"));
		assertNull(profile("Alice").getSound());
	}

	@Test
	public void adminPicksSoundForAnotherPlayer() {
		run("join Alice sounds.selector sounds.admin", "join Bob");
		// Bob needs no permission of his own to have a sound set for him by an admin.
		assertEquals(asList("Alice Selected Sound: Thunder For: Bob", "Alice Player 'Carl' not found."), run("Alice /killsounds Thunder Bob", "Alice /killsounds Thunder Carl"));
		assertEquals("Thunder", profile("Bob").getSound());
	}

	@Test
	public void completesSoundNamesThenPlayers() {
		run("join Alice", "join Bob");
		// An empty last argument lists every sound; after a sound name, a matches Alice because
		// player names are compared ignoring case.
		assertEquals(asList("Alice completions: Wolf Burp Villager Thunder XP", "Alice completions: Alice"), run("tab Alice /killsounds ", "tab Alice /killsounds Wolf a"));
	}
}
