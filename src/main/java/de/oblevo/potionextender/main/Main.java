package de.oblevo.potionextender.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin class. On enable it writes the default config.yml into the data folder when none is
 * there, loads it, and registers the four listeners, which read their durations through cfg().
 */
public class Main extends JavaPlugin {
	
	private static Main plugin;
	private YamlConfiguration cfg;
	
	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		// Read after saveDefaultConfig, so a first start reads the jar's defaults; a config.yml
		// already in the data folder is left as it is and read instead.
		cfg = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new EVENT_PlayerItemConsumeListener(), this);
		pm.registerEvents(new EVENT_PotionSplashListener(), this);
		pm.registerEvents(new EVENT_LingeringPotionSplashListener(), this);
		pm.registerEvents(new EVENT_TippedArrowHitListener(), this);
	}
	
	public static Main getPlugin() {
		return plugin;
	}
	
	public YamlConfiguration cfg() {
		return cfg;
	}
}
