/*
 * A single shared listener shows a player a nine-slot menu of sounds and stores the one they pick
 * in their data file. start registers the click handler. openGUI then builds the menu and a
 * repeating task that fills it. onInventoryClick finds the menu by its colour-stripped title,
 * cancels every click there, and maps the clicked item's plain display name to a Sounds value. It
 * checks the same "sounds.sound.<name>" permission shown in the lore. Both paths make a new
 * Profile, which reads the file when built, and setSound writes the file at once.
 */
package me.elsarix.effects.listener.impl.inventory;

import java.util.ArrayList;
import java.util.List;

import me.elsarix.effects.EffectsPlugin;
import me.elsarix.effects.profile.Profile;
import me.elsarix.effects.types.Sounds;
import me.elsarix.effects.utils.CC;
import me.elsarix.effects.utils.Messager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public enum SoundsInventory implements Listener {
	/**
	 * The one instance, so the same listener object is what start registers and what callers use
	 * to open the menu.
	 */
	INSTANCE;

	public boolean free = true;
	
	/**
	 * Needs to run before onInventoryClick can handle clicks in menus made by openGUI.
	 */
	public void start() {
		Bukkit.getPluginManager().registerEvents(this, EffectsPlugin.getPlugin());
	}

	/**
	 * Builds a 9-slot menu: five sounds in slots 0-4 and Reset in slot 8. The title is what
	 * onInventoryClick matches, so keep both the same.
	 *
	 * Each call creates a fresh inventory and its own repeating task. The Profile is loaded once
	 * here, so the reset item only sees changes made through this object.
	 */
	public void openGUI(Player player) {
		Profile prof = new Profile(player);
		// The title has no '&' codes, so it stays "Select sound", which is what the click handler
		// compares after stripping colours and ignoring case.
		final Inventory inv = Bukkit.createInventory(player, 9, CC.translate("Select sound"));
		// The task repeats every tick from 1 tick after opening, rebuilding the items so each
		// LOCKED/UNLOCKED line and the current sound stay live, until the menu is closed.
		new BukkitRunnable() {
			public void run() {
				// The first run comes one tick after openInventory below, so a viewer is normally
				// present by then; if the open failed or the menu was closed, the task stops
				// itself here.
				if(inv.getViewers().isEmpty()) {
					cancel();
					return;
				}

				// Items are rebuilt from scratch on every run, so each tick's lore reflects the
				// player's permissions at that moment.
				ItemStack wolf = new ItemStack(Material.BONE);
				ItemStack burp = new ItemStack(Material.COOKED_BEEF);
				ItemStack villager = new ItemStack(Material.EMERALD);
				ItemStack thunder = new ItemStack(Material.NETHER_STAR);
				ItemStack xp = new ItemStack(Material.EXP_BOTTLE);
				ItemStack reset = new ItemStack(Material.ARROW);
				ItemMeta wolfMeta = wolf.getItemMeta();
				ItemMeta burpMeta = burp.getItemMeta();
				ItemMeta villagerMeta = villager.getItemMeta();
				ItemMeta thunderMeta = thunder.getItemMeta();
				ItemMeta xpMeta = xp.getItemMeta();
				ItemMeta resetMeta = reset.getItemMeta();
				List<String> wolfLore = new ArrayList<String>();
				List<String> burpLore = new ArrayList<String>();
				List<String> villagerLore = new ArrayList<String>();
				List<String> thunderLore = new ArrayList<String>();
				List<String> xpLore = new ArrayList<String>();
				List<String> resetLore = new ArrayList<String>();
				wolfLore.add(CC.translate(""));
				wolfLore.add(CC.translate("&bClick to select"));
				wolfLore.add(CC.translate("&bthis sound!"));
				wolfLore.add(CC.translate(""));
				wolfLore.add(CC.translate("&6---------------------"));
				// Last lore line is the translated result of valueOfPermission, for example green
				// "UNLOCKED" once the player has sounds.sound.wolf.
				wolfLore.add(CC.translate(valueOfPermission(player, "wolf")));
				burpLore.add(CC.translate(""));
				burpLore.add(CC.translate("&bClick to select"));
				burpLore.add(CC.translate("&bthis sound!"));
				burpLore.add(CC.translate(""));
				burpLore.add(CC.translate("&6---------------------"));
				burpLore.add(CC.translate(valueOfPermission(player, "burp")));
				villagerLore.add(CC.translate(""));
				villagerLore.add(CC.translate("&bClick to select"));
				villagerLore.add(CC.translate("&bthis sound!"));
				villagerLore.add(CC.translate(""));
				villagerLore.add(CC.translate("&6---------------------"));
				villagerLore.add(CC.translate(valueOfPermission(player, "villager")));
				thunderLore.add(CC.translate(""));
				thunderLore.add(CC.translate("&bClick to select"));
				thunderLore.add(CC.translate("&bthis sound!"));
				thunderLore.add(CC.translate(""));
				thunderLore.add(CC.translate("&6---------------------"));
				thunderLore.add(CC.translate(valueOfPermission(player, "thunder")));
				xpLore.add(CC.translate(""));
				xpLore.add(CC.translate("&bClick to select"));
				xpLore.add(CC.translate("&bthis sound!"));
				xpLore.add(CC.translate(""));
				xpLore.add(CC.translate("&6---------------------"));
				xpLore.add(CC.translate(valueOfPermission(player, "xp")));
				resetLore.add(CC.translate(""));
				resetLore.add(CC.translate("&bClick to reset"));
				resetLore.add(CC.translate("&bthe sound!"));
				resetLore.add(CC.translate(""));
				resetLore.add(CC.translate("&6---------------------"));
				// Uses the captured prof, so a sound set through another Profile object is not
				// shown here until the menu is reopened.
				resetLore.add(CC.translate("&aCurrently: " + sound(prof)));
				// These display names are the keys onInventoryClick switches on: "&e&lWolf" is
				// translated here and stripped back to "Wolf" there, so a rename must change both.
				wolfMeta.setDisplayName(CC.translate("&e&lWolf"));
				burpMeta.setDisplayName(CC.translate("&e&lBurp"));
				villagerMeta.setDisplayName(CC.translate("&e&lVillager"));
				thunderMeta.setDisplayName(CC.translate("&e&lThunder"));
				xpMeta.setDisplayName(CC.translate("&e&lXP"));
				resetMeta.setDisplayName(CC.translate("&c&lReset"));
				wolfMeta.setLore(wolfLore);
				burpMeta.setLore(burpLore);
				villagerMeta.setLore(villagerLore);
				thunderMeta.setLore(thunderLore);
				xpMeta.setLore(xpLore);
				resetMeta.setLore(resetLore);
				wolf.setItemMeta(wolfMeta);
				burp.setItemMeta(burpMeta);
				villager.setItemMeta(villagerMeta);
				thunder.setItemMeta(thunderMeta);
				xp.setItemMeta(xpMeta);
				reset.setItemMeta(resetMeta);
				// Slots 5 to 7 stay empty; clicks on them find no item and return without doing
				// anything.
				inv.setItem(0, wolf);
				inv.setItem(1, burp);
				inv.setItem(2, villager);
				inv.setItem(3, thunder);
				inv.setItem(4, xp);
				inv.setItem(8, reset);
			}
		}.runTaskTimer(EffectsPlugin.getPlugin(), 1L, 1L);
		player.openInventory(inv);
	}

	/**
	 * Returns a string with '&' codes that the caller translates; the node has the same form as
	 * Sounds.permission, so "xp" checks "sounds.sound.xp".
	 */
	public String valueOfPermission(Player player, String effectName) {
		if(player.hasPermission("sounds.sound." + effectName)) {
			return "&aUNLOCKED";
		}
		return "&cLOCKED: Buy rank at store and get this sound.";
	}

	/**
	 * A stored "Wolf" gives "&fWolf"; no stored sound gives "&fNone".
	 */
	public String sound(Profile prof) {
		if(prof.getSound() != null) {
			return "&f" + prof.getSound();
		}
		return "&fNone";
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if(!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player player = (Player) e.getWhoClicked();
		// getInventory is the top inventory of the view, so while this menu is open, clicks in the
		// player's own slots below are also cancelled.
		if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Select sound")) {
			return;
		}
		// Cancelled before the item checks, so no click in the menu can move items, even one on an
		// empty slot.
		e.setCancelled(true);
		if(e.getCurrentItem() == null) {
			return;
		}
		if(e.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		if(!e.getCurrentItem().hasItemMeta()) {
			return;
		}
		// A fresh Profile reads the current file, so the new choice is saved even if other Profile
		// objects hold older values.
		Profile prof = new Profile(player);
		// Stripping colours turns the translated "&e&lWolf" back into "Wolf" for the switch.
		String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
		// A name that matches no case does nothing: the click stays cancelled and the menu stays
		// open.
		switch(name) {
		case "Wolf":
			if(player.hasPermission("sounds.sound.wolf")) {
				// Sounds.WOLF.toString() is "Wolf", so "Wolf" is the value written under the
				// "sound" key.
				prof.setSound(Sounds.WOLF.toString());
			}else{
				Messager.player(player, "&cYou dont have permission!");
			}
			// The menu closes whether or not the player had permission; the denial message is sent
			// before closing.
			player.closeInventory();
			break;
		case "Burp":
			if(player.hasPermission("sounds.sound.burp")) {
				prof.setSound(Sounds.BURP.toString());
			}else{
				Messager.player(player, "&cYou dont have permission!");
			}
			player.closeInventory();
			break;
		case "Villager":
			if(player.hasPermission("sounds.sound.villager")) {
				prof.setSound(Sounds.VILLAGER.toString());
			}else{
				Messager.player(player, "&cYou dont have permission!");
			}
			player.closeInventory();
			break;
		case "Thunder":
			if(player.hasPermission("sounds.sound.thunder")) {
				prof.setSound(Sounds.THUNDER.toString());
			}else{
				Messager.player(player, "&cYou dont have permission!");
			}
			player.closeInventory();
			break;
		case "XP":
			if(player.hasPermission("sounds.sound.xp")) {
				prof.setSound(Sounds.XP.toString());
			}else{
				Messager.player(player, "&cYou dont have permission!");
			}
			player.closeInventory();
			break;
		case "Reset":
			// Setting null removes the "sound" key, so the next load reads null and sound() shows
			// "None".
			prof.setSound(null);
			player.closeInventory();
			break;
		}
	}
}
