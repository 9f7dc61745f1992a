/*
 * Serves a one-row menu where a player picks their kill effect. openGUI builds the inventory,
 * opens it and starts a task that refills its items every tick until nobody is viewing it. Each
 * item's lore shows whether the player holds the matching permission, and the reset item shows the
 * current choice. onInventoryClick recognises the menu by its title and blocks item movement. It
 * then maps the clicked item's display name to an Effects constant and saves it in the player's
 * Profile when permitted.
 */
package me.elsarix.effects.listener.impl.inventory;

import java.util.ArrayList;
import java.util.List;

import me.elsarix.effects.EffectsPlugin;
import me.elsarix.effects.profile.Profile;
import me.elsarix.effects.types.Effects;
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

/**
 * The enum singleton is also the click listener, so one instance serves every player's menu.
 */
public enum EffectsInventory implements Listener {
	INSTANCE;
	
	public boolean free = true;
	
	/**
	 * Must run once before clicks are handled; the listener registry calls it during plugin
	 * enable.
	 */
	public void start() {
		Bukkit.getPluginManager().registerEvents(this, EffectsPlugin.getPlugin());
	}
	
	public void openGUI(Player player) {
		Profile prof = new Profile(player);
		// Nine slots form a single row, and the title must match the string checked in
		// onInventoryClick.
		Inventory inv = Bukkit.createInventory(player, 9, CC.translate("Select effect"));
		// Rebuilds the menu items every tick
		new BukkitRunnable() {
			@Override
			public void run() {
				// Stops once the menu is closed, so each opening leaves no task behind.
				if(inv.getViewers().isEmpty()) {
					cancel();
					return;
				}
				// Items and lore are rebuilt on each run, so a permission change shows up in the
				// open menu without reopening it.
				ItemStack arcoiris = new ItemStack(Material.FIREWORK);
				ItemStack flames = new ItemStack(Material.FIREBALL);
				ItemStack blood = new ItemStack(Material.REDSTONE);
				ItemStack ligthning = new ItemStack(Material.NETHER_STAR);
				ItemStack water = new ItemStack(Material.POTION);
				ItemStack hearts = new ItemStack(Material.APPLE);
				ItemStack reset = new ItemStack(Material.ARROW);
				ItemMeta aM = arcoiris.getItemMeta();
				ItemMeta fM = flames.getItemMeta();
				ItemMeta bM = blood.getItemMeta();
				ItemMeta lM = ligthning.getItemMeta();
				ItemMeta wM = water.getItemMeta();
				ItemMeta hM = hearts.getItemMeta();
				ItemMeta rM = reset.getItemMeta();
				List<String> aL = new ArrayList<String>();
				List<String> fL = new ArrayList<String>();
				List<String> bL = new ArrayList<String>();
				List<String> lL = new ArrayList<String>();
				List<String> wL = new ArrayList<String>();
				List<String> hL = new ArrayList<String>();
				List<String> rL = new ArrayList<String>();
				aL.add(CC.translate(""));
				aL.add(CC.translate("&bClick to select"));
				aL.add(CC.translate("&bthis effect!"));
				aL.add(CC.translate(""));
				aL.add(CC.translate("&6---------------------"));
				// The last lore line comes from valueOfPermission, so it switches between unlocked
				// and locked per player.
				aL.add(CC.translate(valueOfPermission(player, "arcoiris")));
				fL.add(CC.translate(""));
				fL.add(CC.translate("&bClick to select"));
				fL.add(CC.translate("&bthis effect!"));
				fL.add(CC.translate(""));
				fL.add(CC.translate("&6---------------------"));
				fL.add(CC.translate(valueOfPermission(player, "flames")));
				bL.add(CC.translate(""));
				bL.add(CC.translate("&bClick to select"));
				bL.add(CC.translate("&bthis effect!"));
				bL.add(CC.translate(""));
				bL.add(CC.translate("&6---------------------"));
				bL.add(CC.translate(valueOfPermission(player, "blood")));
				lL.add(CC.translate(""));
				lL.add(CC.translate("&bClick to select"));
				lL.add(CC.translate("&bthis effect!"));
				lL.add(CC.translate(""));
				lL.add(CC.translate("&6---------------------"));
				lL.add(CC.translate(valueOfPermission(player, "lightning")));
				wL.add(CC.translate(""));
				wL.add(CC.translate("&bClick to select"));
				wL.add(CC.translate("&bthis effect!"));
				wL.add(CC.translate(""));
				wL.add(CC.translate("&6---------------------"));
				wL.add(CC.translate(valueOfPermission(player, "water")));
				hL.add(CC.translate(""));
				hL.add(CC.translate("&bClick to select"));
				hL.add(CC.translate("&bthis effect!"));
				hL.add(CC.translate(""));
				hL.add(CC.translate("&6---------------------"));
				hL.add(CC.translate(valueOfPermission(player, "hearts")));
				rL.add(CC.translate(""));
				rL.add(CC.translate("&bClick to reset"));
				rL.add(CC.translate("&bthe effect!"));
				rL.add(CC.translate(""));
				rL.add(CC.translate("&6---------------------"));
				// The reset item's lore shows the saved effect name, or None when nothing is set.
				rL.add(CC.translate("&aCurrently: " + effect(prof)));
				// These display names are what the click handler switches on after stripping
				// colours, so renaming one breaks its selection.
				aM.setDisplayName(CC.translate("&e&lArcoiris"));
				fM.setDisplayName(CC.translate("&e&lFlames"));
				bM.setDisplayName(CC.translate("&e&lBlood"));
				lM.setDisplayName(CC.translate("&e&lLightning"));
				hM.setDisplayName(CC.translate("&e&lHearts"));
				wM.setDisplayName(CC.translate("&e&lWater"));
				rM.setDisplayName(CC.translate("&c&lReset"));
				aM.setLore(aL);
				fM.setLore(fL);
				bM.setLore(bL);
				lM.setLore(lL);
				hM.setLore(hL);
				wM.setLore(wL);
				rM.setLore(rL);
				arcoiris.setItemMeta(aM);
				flames.setItemMeta(fM);
				blood.setItemMeta(bM);
				ligthning.setItemMeta(lM);
				hearts.setItemMeta(hM);
				water.setItemMeta(wM);
				reset.setItemMeta(rM);
				
				// Slots 0 to 5 hold the six effects, 6 and 7 stay empty, and the reset item sits
				// in the last slot, 8.
				inv.setItem(0, arcoiris);
				inv.setItem(1, flames);
				inv.setItem(2, blood);
				inv.setItem(3, ligthning);
				inv.setItem(4, hearts);
				inv.setItem(5, water);
				inv.setItem(8, reset);
			}
		}.runTaskTimer(EffectsPlugin.getPlugin(), 1L, 1L);
		player.openInventory(inv);
	}
	
	/**
	 * Checks the node effects.effect.<name>, for example effects.effect.flames, and returns a
	 * colour-coded status line for the lore.
	 */
	public String valueOfPermission(Player player, String effect_name) {
		if(player.hasPermission("effects.effect." + effect_name)) {
			return "&aUNLOCKED";
		}
		return "&cLOCKED: Buy rank at store and get this effect.";
	}
	
	/**
	 * A null effect means none is selected; the death listener skips effects in that case.
	 */
	public String effect(Profile prof) {
		if(prof.getEffect() != null) {
			return "&f" + prof.getEffect();
		}
		return "&fNone";
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Clicks by non-player entities are ignored.
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		// The menu is found by its title alone, ignoring case once colours are stripped, so any
		// inventory titled Select effect is handled here.
		if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Select effect")) return;
		// Cancelling before the item checks stops anything moving in or out of the menu, even on
		// empty slots.
		e.setCancelled(true);
		if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.AIR)) {
			return;
		}
		if (e.getCurrentItem().hasItemMeta()) {
			Profile prof = new Profile(p);
			String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			// Names matching no case do nothing, and the menu stays open.
			switch(name) {
			case "Arcoiris":
				// The same permission node as the lore check; the menu closes whether or not the
				// choice is saved.
				if(p.hasPermission("effects.effect.arcoiris")) {
					prof.setEffect(Effects.ARCOIRIS.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			case "Flames":
				if(p.hasPermission("effects.effect.flames")) {
					prof.setEffect(Effects.FLAMES.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			case "Blood":
				if(p.hasPermission("effects.effect.blood")) {
					prof.setEffect(Effects.BLOOD.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			case "Lightning":
				if(p.hasPermission("effects.effect.lightning")) {
					prof.setEffect(Effects.LIGHTNING.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			case "Hearts":
				if(p.hasPermission("effects.effect.hearts")) {
					prof.setEffect(Effects.HEARTS.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			case "Water":
				if(p.hasPermission("effects.effect.water")) {
					prof.setEffect(Effects.WATER.toString());
				} else {
					Messager.player(p, "&cYou dont have permission!");
				}
				p.closeInventory();
				break;
			// Reset needs no permission and clears the effect to null, which the menu shows as
			// None.
			case "Reset":
				prof.setEffect(null);
				p.closeInventory();
				break;
			}
		}
	}

}
