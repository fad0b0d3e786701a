// Stand-in for Bukkit's API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		Map<String, Object> section = (Map<String, Object>) get(path.substring(0, dot));
		if (value == null) section.remove(path.substring(dot + 1));
		else section.put(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}
}
