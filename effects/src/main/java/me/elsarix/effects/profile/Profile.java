/*
 * Holds one player's chosen effect and sound, backed by a YAML file named after their UUID. The
 * constructor reads both keys. setEffect and setSound write one key and save the file at once, and
 * save writes both. The identifier and display name come from the Player and are not written.
 */
package me.elsarix.effects.profile;

import java.io.File;
import java.util.UUID;

import me.elsarix.effects.EffectsPlugin;
import me.elsarix.effects.utils.FileConfig;

import org.bukkit.entity.Player;

public class Profile {

	private FileConfig file;
	
	private UUID identifier;
	private String displayname;
	private String effect;
	private String sound;

	public Profile(Player target){
		
		this.identifier = target.getUniqueId();
		this.displayname = target.getDisplayName();
		
		// The file lives in the plugin's data folder under data/, for example data/<uuid>.yml.
		this.file = new FileConfig(new File(EffectsPlugin.getPlugin().getDataFolder() + "/data/"), identifier.toString() + ".yml");
		this.load();
	}
	
	/**
	 * A missing key gives null, which callers such as SoundsInventory.sound show as "None".
	 */
	private void load(){
		this.effect = this.file.getConfig().getString("effect");
		this.sound = this.file.getConfig().getString("sound");
	}
	
	public void save(){
		this.file.getConfig().set("effect", this.effect);
		this.file.getConfig().set("sound", this.sound);
		
		this.file.save();
	}
	
	public UUID getIdentifier() {
		return identifier;
	}
	
	/**
	 * Changing the identifier does not change the file chosen in the constructor.
	 */
	public void setIdentifier(UUID identifier) {
		this.identifier = identifier;
	}
	
	public String getDisplayName() {
		return displayname;
	}
	
	public void setDisplayName(String displayname) {
		this.displayname = displayname;
	}
	
	public String getEffect() {
		return effect;
	}
	
	public void setEffect(String effect) {
		this.file.getConfig().set("effect", effect);
		this.file.save();
		this.effect = effect;
	}
	
	public String getSound() {
		return sound;
	}

	/**
	 * Config is updated and saved before the field, so the file holds the new value as soon as
	 * this returns.
	 */
	public void setSound(String sound) {
		this.file.getConfig().set("sound", sound);
		this.file.save();
		
		this.sound = sound;
	}
	
}
