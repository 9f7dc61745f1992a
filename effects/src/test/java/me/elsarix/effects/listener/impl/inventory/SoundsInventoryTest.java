/*
 * Checks the sound menu opened through /killsounds: its slots, lock lines and reset arrow, a
 * refused click on a locked sound, and a click that picks one.
 */
package me.elsarix.effects.listener.impl.inventory;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import me.elsarix.effects.PluginTest;

import org.junit.Test;

public class SoundsInventoryTest extends PluginTest {

	@Test
	public void menuShowsLocksAndPicksByClick() {
		run("join Alice sounds.selector sounds.sound.burp");
		List<String> menu = run("Alice /killsounds", "inv Alice");
		assertEquals("Alice opens menu Select sound", menu.get(0));
		assertEquals("Alice slot 0: BONE Wolf /  / Click to select / this sound! /  / --------------------- / LOCKED: Buy rank at store and get this sound.", menu.get(1));
		assertEquals("Alice slot 1: COOKED_BEEF Burp /  / Click to select / this sound! /  / --------------------- / UNLOCKED", menu.get(2));
		// Index 6 is the seventh printed line, because the opening line and the five sound slots,
		// 0 to 4, come before slot 8.
		assertEquals("Alice slot 8: ARROW Reset /  / Click to reset / the sound! /  / --------------------- / Currently: None", menu.get(6));
		// Burp is unlocked but Wolf in slot 0 is not, so the click is refused.
		assertEquals(asList("Alice You dont have permission!", "Alice closes menu Select sound"), run("click Alice 0"));
		assertNull(profile("Alice").getSound());
		// A fresh menu is needed because the refusal closed the last one.
		assertEquals(asList("Alice opens menu Select sound", "Alice closes menu Select sound"), run("Alice /killsounds", "click Alice 1"));
		assertEquals("Burp", profile("Alice").getSound());
		// Both menus were closed, so neither keeps refreshing.
		assertEquals(0, server.getScheduler().getPendingTasks().size());
	}
}
