package me.elsarix.effects.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in a folder. The folder and the file are made when missing.
 */
public class FileConfig {

	private File file;
	private YamlConfiguration config;

	public FileConfig(File folder, String fileName) {
		// mkdirs only returns false if the folder exists, so calling it every time is harmless.
		folder.mkdirs();
		this.file = new File(folder, fileName);
		try {
			// Returns false without error when the file already exists, so saved data is kept.
			this.file.createNewFile();
		} catch(IOException e) {
			// A failed create is only printed, and loading still goes ahead.
			e.printStackTrace();
		}
		this.config = YamlConfiguration.loadConfiguration(this.file);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	/**
	 * Writes the configuration back to its file.
	 */
	public void save() {
		try {
			this.config.save(this.file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
