/* Stand-in for the Bukkit API and the plugin loading part of a server. A real server supplies the real API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/** A plugin loaded from its jar, with its own data folder plugins/<name>/. */
public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private URLClassLoader loader;

	/**
	 * What a server does before enabling a plugin: reads plugin.yml from the jar (or classes
	 * folder), creates the class that its "main" names and gives it the server and its data folder.
	 */
	public static JavaPlugin load(File jar, Server server, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException(jar + " holds no plugin.yml");
		}
		Map<?, ?> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		Class<?> main = Class.forName(String.valueOf(yml.get("main")), true, loader);
		JavaPlugin plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, String.valueOf(yml.get("name")));
		plugin.loader = loader;
		return plugin;
	}

	@Override
	public void onEnable() {
	}

	public final Server getServer() {
		return server;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	/** Writes the jar's config.yml into the data folder, unless a config.yml is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		// A jar without config.yml gives a NullPointerException here; Bukkit throws
		// IllegalArgumentException.
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			// A failed copy throws here; Bukkit logs it.
			throw new UncheckedIOException(e);
		}
	}
}
