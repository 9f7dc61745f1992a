/*
 * Drives /killeffects through typed lines and checks its replies and the effect stored in the
 * profile: own picks and resets, refusals, admin picks for others, and tab completion.
 */
package me.elsarix.effects.command;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import me.elsarix.effects.PluginTest;

import org.junit.Test;

public class KillEffectsCommandTest extends PluginTest {

	@Test
	public void picksAndResetsOwnEffect() {
		run("join Alice effects.selector effects.effect.flames");
		// The name is accepted in any case; the reply echoes it as typed, while the profile stores
		// Flames.
		assertEquals(asList("Alice Selected Effect: flames"), run("Alice /killeffects flames"));
		assertEquals("Flames", profile("Alice").getEffect());
		assertEquals(asList("Alice You have reset your effect!"), run("Alice /killeffects reset"));
		assertNull(profile("Alice").getEffect());
	}

	@Test
	public void refusesMissingPermissionAndUnknownEffect() {
		run("join Alice effects.selector", "join Bob effects.effect.flames");
		// Alice has the selector permission but not the Flames one, while Bob has Flames but not
		// the selector, and Bob gets no reply at all.
		assertEquals(asList("Alice You dont have permission!", "Alice Invalid effect name!"), run("Alice /killeffects Flames", "Alice /killeffects Foo"));
		assertEquals(Collections.emptyList(), run("Bob /killeffects Flames"));
		assertNull(profile("Alice").getEffect());
		assertNull(profile("Bob").getEffect());
	}

	@Test
	public void adminPicksEffectForAnotherPlayer() {
		run("join Alice effects.selector effect.admin", "join Bob effects.selector");
		assertEquals(asList("Alice Selected Effect: Water For: Bob", "Alice Player 'Carl' not found."), run("Alice /killeffects Water Bob", "Alice /killeffects Water Carl"));
		assertEquals("Water", profile("Bob").getEffect());
		// Without the admin permission, Bob's extra argument silently changes nothing.
		assertEquals(Collections.emptyList(), run("Bob /killeffects Blood Alice"));
		assertNull(profile("Alice").getEffect());
	}

	@Test
	public void completesEffectNamesThenPlayers() {
		run("join Alice", "join Bob");
		// The trailing space makes the last argument empty, which every name starts with, so all
		// effects and Reset come back; with fL, case is ignored.
		assertEquals(asList("Alice completions: Flames", "Alice completions: Arcoiris Flames Blood Lightning Water Hearts Reset"), run("tab Alice /killeffects fL", "tab Alice /killeffects "));
		assertEquals(asList("Alice completions: Bob", "Alice completions: "), run("tab Alice /killeffects Flames b", "tab Alice /killeffects Flames Bob x"));
	}
}
