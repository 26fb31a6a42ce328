/*
 * Stand-in for the Bukkit API's ConfigurationSection (not the real API): nested keys and values,
 * reached by dotted paths such as "storage.mysql.url". Only the calls this project makes.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public Object get(String path) {
        final int dot = path.indexOf('.');
        if (dot < 0) {
            return this.map.get(path);
        }
        return this.map.get(path.substring(0, dot)) instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
    }

    /**
     * Makes the sections on the way as needed. A null value removes the key.
     */
    public void set(String path, Object value) {
        final int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) this.map.remove(path);
            else this.map.put(path, value);
            return;
        }
        final String key = path.substring(0, dot);
        if (!(this.map.get(key) instanceof ConfigurationSection)) {
            this.map.put(key, new ConfigurationSection());
        }
        ((ConfigurationSection) this.map.get(key)).set(path.substring(dot + 1), value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    /**
     * Any value as text, or null when there is none.
     */
    public String getString(String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean isDouble(String path) {
        return get(path) instanceof Double;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    /**
     * Each element as text; an empty list when the value is no list.
     */
    public List<String> getStringList(String path) {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) list.add(String.valueOf(value));
        }
        return list;
    }

    /**
     * Takes in the maps that YAML was read into, each nested map as a section.
     */
    protected void read(Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map<?, ?> child) {
                final ConfigurationSection section = new ConfigurationSection();
                section.read(child);
                this.map.put(String.valueOf(key), section);
            } else {
                this.map.put(String.valueOf(key), value);
            }
        });
    }

    /**
     * The keys and values as maps again, each section as a nested map, for YAML to write.
     */
    protected Map<String, Object> toMap() {
        final Map<String, Object> values = new LinkedHashMap<>();
        this.map.forEach((key, value) -> values.put(key, value instanceof ConfigurationSection section ? section.toMap() : value));
        return values;
    }
}
