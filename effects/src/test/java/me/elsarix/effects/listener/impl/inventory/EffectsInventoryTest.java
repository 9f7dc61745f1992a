/*
 * Opens the effect menu through /killeffects and checks what each slot shows, which clicks pick,
 * refuse or are ignored, and that closing the menu leaves no refresh task scheduled.
 */
package me.elsarix.effects.listener.impl.inventory;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import me.elsarix.effects.PluginTest;

import org.junit.Test;

public class EffectsInventoryTest extends PluginTest {

	/**
	 * Lore lines between an item's name and its lock line, joined by " / " as the inventory
	 * printout shows them.
	 */
	private static final String LORE = " /  / Click to select / this effect! /  / --------------------- / ";

	@Test
	public void menuShowsLocksAndPicksByClick() {
		run("join Alice effects.selector effects.effect.lightning");
		// Six effects fill slots 0 to 5 and the reset arrow fills slot 8; only Lightning, whose
		// permission Alice holds, is unlocked, and no effect is picked yet.
		assertEquals(asList("Alice opens menu Select effect",
				"Alice slot 0: FIREWORK Arcoiris" + LORE + "LOCKED: Buy rank at store and get this effect.",
				"Alice slot 1: FIREBALL Flames" + LORE + "LOCKED: Buy rank at store and get this effect.",
				"Alice slot 2: REDSTONE Blood" + LORE + "LOCKED: Buy rank at store and get this effect.",
				"Alice slot 3: NETHER_STAR Lightning" + LORE + "UNLOCKED",
				"Alice slot 4: APPLE Hearts" + LORE + "LOCKED: Buy rank at store and get this effect.",
				"Alice slot 5: POTION Water" + LORE + "LOCKED: Buy rank at store and get this effect.",
				"Alice slot 8: ARROW Reset /  / Click to reset / the effect! /  / --------------------- / Currently: None"),
				run("Alice /killeffects", "inv Alice"));
		assertEquals(asList("Alice closes menu Select effect"), run("click Alice 3"));
		assertEquals("Lightning", profile("Alice").getEffect());
	}

	@Test
	public void lockedClickResetAndNothingTaken() {
		run("join Alice effects.selector effects.effect.lightning", "Alice /killeffects Lightning", "Alice /killeffects");
		// Slot 6 is empty, so clicking it prints nothing.
		assertEquals(Collections.emptyList(), run("click Alice 6"));
		// A locked slot refuses the click and closes the menu, but keeps the Lightning picked
		// before.
		assertEquals(asList("Alice You dont have permission!", "Alice closes menu Select effect"), run("click Alice 0"));
		assertEquals("Lightning", profile("Alice").getEffect());
		assertEquals(asList("Alice opens menu Select effect", "Alice closes menu Select effect"), run("Alice /killeffects", "click Alice 8"));
		assertNull(profile("Alice").getEffect());
	}

	@Test
	public void closedMenusStopRefreshing() {
		run("join Alice effects.selector", "Alice /killeffects", "Alice /killeffects", "close Alice");
		// The menu is opened twice before the close, and neither opening leaves a task pending.
		assertEquals(0, server.getScheduler().getPendingTasks().size());
	}
}
