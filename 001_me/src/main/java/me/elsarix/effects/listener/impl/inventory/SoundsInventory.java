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

/**
 * The single enum constant is the one listener instance. Call start once, because each
 * registerEvents call adds another handler.
 */
public enum SoundsInventory implements Listener{
	INSTANCE;
	
	public boolean free = true;

	public void start(){
		Bukkit.getPluginManager().registerEvents(this, EffectsPlugin.getPlugin());
	}
	
	/**
	 * Each call creates a fresh inventory and its own repeating task. The Profile is loaded once
	 * here, so the reset item only sees changes made through this object.
	 */
	public void openGUI(Player player){
        Profile prof = new Profile(player);
		// The click handler recognises this menu by this title with colours stripped. Change both
		// together.
		Inventory inv = Bukkit.createInventory(player, 9, CC.translate("Select sound"));
		
		// Rebuilds the menu items every tick
		new BukkitRunnable(){

			@Override
			public void run() {
		         
			    ItemStack wolf = new ItemStack(Material.BONE);
			    ItemStack burb = new ItemStack(Material.COOKED_BEEF);
			    ItemStack villager = new ItemStack(Material.EMERALD);
			    ItemStack thunder = new ItemStack(Material.NETHER_STAR);
			    ItemStack xp = new ItemStack(Material.EXP_BOTTLE);
			    ItemStack reset = new ItemStack(Material.ARROW);
		         
			    ItemMeta wolfMeta = wolf.getItemMeta();
			    ItemMeta burbMeta = burb.getItemMeta();
			    ItemMeta villagerMeta = villager.getItemMeta();
			    ItemMeta thunderMeta = thunder.getItemMeta();
			    ItemMeta xpMeta = xp.getItemMeta();
			    ItemMeta resetMeta = reset.getItemMeta();
		          
			    List<String> wolfLore = new ArrayList<>();
			    List<String> burbLore = new ArrayList<>();
			    List<String> villagerLore = new ArrayList<>();
			    List<String> thunderLore = new ArrayList<>();
			    List<String> xpLore = new ArrayList<>();
			    List<String> resetLore = new ArrayList<>();
		          
			    // The last lore line re-checks the permission on every rebuild, so a granted
			    // permission shows while the menu is open.
			    wolfLore.add(CC.translate(""));
			    wolfLore.add(CC.translate("&bClick to select"));
			    wolfLore.add(CC.translate("&bthis sound!"));
			    wolfLore.add(CC.translate(""));
			    wolfLore.add(CC.translate("&6---------------------"));
			    wolfLore.add(CC.translate(valueOfPermission(player, "wolf")));
		          
			    burbLore.add(CC.translate(""));
			    burbLore.add(CC.translate("&bClick to select"));
			    burbLore.add(CC.translate("&bthis sound!"));
			    burbLore.add(CC.translate(""));
			    burbLore.add(CC.translate("&6---------------------"));
			    // The key "Durb" is used as is, so the node checked here is sounds.sound.Durb.
			    burbLore.add(CC.translate(valueOfPermission(player, "Durb")));
		          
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
			    resetLore.add(CC.translate("&aCurrently: " + sound(prof)));
		          
			    // The click handler matches these names after stripping colours. Renaming one
			    // means updating its case label.
			    wolfMeta.setDisplayName(CC.translate("&e&lWolf"));
			    burbMeta.setDisplayName(CC.translate("&e&lDurb"));
			    villagerMeta.setDisplayName(CC.translate("&e&lVillager"));
			    thunderMeta.setDisplayName(CC.translate("&e&lThunder"));
			    xpMeta.setDisplayName(CC.translate("&e&lXP"));
			    resetMeta.setDisplayName(CC.translate("&c&lReset"));
		          
			    wolfMeta.setLore(wolfLore);
			    burbMeta.setLore(burbLore);
			    villagerMeta.setLore(villagerLore);
			    thunderMeta.setLore(thunderLore);
			    xpMeta.setLore(xpLore);
			    resetMeta.setLore(resetLore);
		          
			    wolf.setItemMeta(wolfMeta);
			    burb.setItemMeta(burbMeta);
			    villager.setItemMeta(villagerMeta);
			    thunder.setItemMeta(thunderMeta);
			    xp.setItemMeta(xpMeta);
			    reset.setItemMeta(resetMeta);
		          
			    inv.setItem(0, wolf);
			    inv.setItem(1, burb);
			    inv.setItem(2, villager);
			    inv.setItem(3, thunder);
			    inv.setItem(4, xp);
			    // Slots 5 to 7 stay empty. Clicks there end at the null or AIR checks.
			    inv.setItem(8, reset);
				
			}
			
		}.runTaskTimer(EffectsPlugin.getPlugin(), 1L, 1L);
		player.openInventory(inv);
	}
	
	/**
	 * Returns raw '&' codes; callers pass the result through CC.translate.
	 */
	public String valueOfPermission(Player player, String effectName){
		if(player.hasPermission(Sounds.permission(effectName))){
			return "&aUNLOCKED";
		}else{
			return "&cLOCKED: Buy rank at store and get this sound.";
		}
	}
	
	/**
	 * A null sound means none is selected, and it is shown as "None".
	 */
	public String sound(Profile prof){
		if(prof.getSound() != null){
			return "&f" +  prof.getSound();
		}else{
			return "&fNone";
		}
	}
	
	@EventHandler
	 public void onInventoryClick(final InventoryClickEvent e) {
	  // Only players have a Profile, so other clickers are ignored.
	  if (!(e.getWhoClicked() instanceof Player)) { return; }
	   final Player p = (Player) e.getWhoClicked();
	   // The title is compared case-insensitively without colours. Any other inventory is left
	   // untouched.
	   if(!ChatColor.stripColor((e.getInventory().getName())).equalsIgnoreCase("Select sound")){
		   return;
	   }
	   
	   // The event is cancelled before the item checks, so nothing can be moved out of this menu,
	   // even from an empty slot.
	   e.setCancelled(true);
	    
	   if (e.getCurrentItem() == null) {
	            return;
	           
	        }
	        if (e.getCurrentItem().getType() == Material.AIR) {
	         return;
	        }else if(!e.getCurrentItem().hasItemMeta()){
	        	return;
	        }
	       
	   // A new Profile rereads the player's file, and setSound writes to it at once.
	   Profile prof = new Profile(p);
	      // A display name with no matching case does nothing and leaves the menu open.
	      switch(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())){
	      
	      	case "Wolf":
	      		if(p.hasPermission("sounds.sound.wolf")){
	      			prof.setSound(Sounds.WOLF.toString());
	      		}else{
	      			Messager.player(p, "&cYou dont have permission!");
	      		}
	      		
	      		p.closeInventory();
	      	break;
	      	
	      	// This option stores Sounds.DURP, whose text is "Durp".
	      	case "Durb":
	      		if(p.hasPermission("sounds.sound.durb")){
	      			prof.setSound(Sounds.DURP.toString());
	      		}else{
	      			Messager.player(p, "&cYou dont have permission!");
	      		}
	      		
	      		p.closeInventory();
	      	break;
	      	
	      	case "Villager":
	      		if(p.hasPermission("sounds.sound.villager")){
	      			prof.setSound(Sounds.VILLAGER.toString());
	      		}else{
	      			Messager.player(p, "&cYou dont have permission!");
	      		}
	      		
	      		p.closeInventory();
	      	break;
	      	
	      	case "Thunder":
	      		if(p.hasPermission("sounds.sound.thunder")){
	      			prof.setSound(Sounds.THUNDER.toString());
	      		}else{
	      			Messager.player(p, "&cYou dont have permission!");
	      		}
	      		
	      		p.closeInventory();
	      	break;
	      	
	      	case "XP":
	      		if(p.hasPermission("sounds.sound.xp")){
	      			prof.setSound(Sounds.XP.toString());
	      		}else{
	      			Messager.player(p, "&cYou dont have permission!");
	      		}
	      		
	      		p.closeInventory();
	      	break;
	      	
	      	// Reset needs no permission. A stored null loads back as null, which reads as no
	      	// sound.
	      	case "Reset":
	      		prof.setSound(null);
	      		p.closeInventory();
	      	break;	      	
	      }
	}
}
