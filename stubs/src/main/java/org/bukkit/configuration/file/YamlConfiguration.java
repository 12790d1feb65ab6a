/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file read into nested maps. Paths are dotted ("PE.lingering-potion.radius"); a missing
 * key or a value that is not a number reads as 0.
 */
public class YamlConfiguration {

	private final Map<?, ?> root;

	private YamlConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	/** Reads the file; a file that is missing or unreadable gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object data = new Yaml().load(reader);
			return new YamlConfiguration(data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap());
		} catch (IOException e) {
			return new YamlConfiguration(Collections.emptyMap());
		}
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}
}
