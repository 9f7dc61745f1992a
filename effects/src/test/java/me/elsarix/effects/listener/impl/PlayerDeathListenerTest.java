/*
 * Checks what a death shows when the killer has picked a sound or an effect: the sound reaches
 * every player, particles reach only players in range, lightning reaches the whole world, and
 * nothing shows without a killer or a choice.
 */
package me.elsarix.effects.listener.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.elsarix.effects.PluginTest;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class PlayerDeathListenerTest extends PluginTest {

	@Before
	public void players() {
		run("join Alice effects.selector effect.admin sounds.selector sounds.admin", "join Bob", "join Carol");
		// Bob dies away from the spawn, Carol stands out of every effect's range
		Bukkit.getPlayer("Bob").getLocation().add(10, 0, 0);
		// getLocation returns the player's own location, so add really moves Bob to x 10 and Carol
		// to x 1000.
		Bukkit.getPlayer("Carol").getLocation().add(1000, 0, 0);
	}

	@Test
	public void everyoneHearsKillerSoundAndArcoirisRisesForPlayersInRange() {
		run("Alice /killsounds Villager Alice", "Alice /killeffects Arcoiris Alice");
		List<String> shown = run("kill Bob Alice");
		// The killer's sound plays at the dead Bob's spot, and even Carol, far away, hears it.
		assertEquals(asList("Alice hears VILLAGER_DEATH at world 10.0 64.0 0.0 volume 1.0 pitch 1.0",
				"Bob hears VILLAGER_DEATH at world 10.0 64.0 0.0 volume 1.0 pitch 1.0",
				"Carol hears VILLAGER_DEATH at world 10.0 64.0 0.0 volume 1.0 pitch 1.0"), shown.subList(0, 3));
		Set<String> colours = new HashSet<String>();
		for(String line : shown.subList(3, shown.size())) {
			// Only Alice and Bob see particles, all above Bob's spot at heights from 64 to just
			// under 67.
			assertTrue(line, line.matches("(Alice|Bob) sees COLOURED_DUST 0:0 at world 10\\.0 6[4-6]\\.\\d+ 0\\.0 offset .* speed 1\\.0 count 0"));
			colours.add(line.substring(line.indexOf("offset")));
		}
		// The colour travels in the offsets, so eight distinct offsets mean eight colours.
		assertEquals(8, colours.size());
		// Offsets 0.0 1.0 1.0 are red 0, green 255 and blue 255, each over 255, and they are shown
		// at both height 64 and height 66.
		assertTrue(shown.contains("Bob sees COLOURED_DUST 0:0 at world 10.0 64.0 0.0 offset 0.0 1.0 1.0 speed 1.0 count 0"));
		assertTrue(shown.contains("Bob sees COLOURED_DUST 0:0 at world 10.0 66.0 0.0 offset 0.0 1.0 1.0 speed 1.0 count 0"));
	}

	@Test
	public void bloodShowsWoolParticlesInRangeAndLightningToTheWorld() {
		run("Alice /killeffects Blood Bob");
		// Id 35 is WOOL in Material; Carol, far from Alice's spot, sees nothing.
		assertEquals(asList("Alice sees TILE_BREAK 35:14 at world 0.0 64.0 0.0 offset 0.2 2.0 0.2 speed 0.1 count 100",
				"Bob sees TILE_BREAK 35:14 at world 0.0 64.0 0.0 offset 0.2 2.0 0.2 speed 0.1 count 100"), run("kill Alice Bob"));
		run("Alice /killeffects Lightning Bob");
		assertEquals(asList("Alice sees lightning at world 0.0 64.0 0.0", "Bob sees lightning at world 0.0 64.0 0.0",
				"Carol sees lightning at world 0.0 64.0 0.0"), run("kill Alice Bob"));
	}

	@Test
	public void deathWithoutKillerOrChoiceDoesNothing() {
		run("Alice /killsounds Wolf Alice", "Alice /killeffects Lightning Alice");
		assertEquals(Collections.emptyList(), run("kill Bob"));
		// Bob picked nothing, so Alice's death at his hands prints nothing, even though Alice has
		// choices of her own.
		assertEquals(Collections.emptyList(), run("kill Alice Bob"));
	}
}
