// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Map<String, Object>> root;

	public FileConfiguration(Map<String, Map<String, Object>> root) {
		this.root = root;
	}

	/**
	 * Only two-level paths work; a missing section or dotless path throws, unlike Bukkit, which
	 * returns null.
	 */
	public Object get(String path) {
		String[] keys = path.split("\\.", 2);
		return root.get(keys[0]).get(keys[1]);
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if (value == null) root.get(keys[0]).remove(keys[1]);
		else root.get(keys[0]).put(keys[1], value);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}
}
