// Stand-in for the Bukkit API: top-level keys of a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	/** Empty when the file is missing, can't be read or isn't valid YAML. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | RuntimeException e) {
		}
		return config;
	}

	public void load(File file) throws IOException {
		try (FileReader reader = new FileReader(file)) {
			Map<String, Object> read = new Yaml().load(reader);
			values = read == null ? new LinkedHashMap<>() : read;
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml(options).dump(values, writer);
		}
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value) {
		// Keys are stored flat, so a dotted path becomes one top-level key, unlike Bukkit, which
		// makes nested sections for it.
		values.put(path, value);
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}
}
