/*
 * Declares typed config keys as static constants and resolves each one from the server's config
 * file, with a fallback. Each ConfigWrapper constructor adds itself to one shared static list, so
 * every constant is collected as the class initializes. values() exposes that list so all keys can
 * be loaded in one pass. load takes the live file, the bundled jar file and a ConfigError
 * collector, and getValue then returns the loaded value or the fallback picked during load.
 */
package me.lanmezo.reputation.config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class Config<T> {

    /**
     * Must stay above the constants: static fields initialize in textual order, and each
     * constant's constructor adds to this list, which would still be null if it were declared
     * later.
     */
    private static final List<Config<?>> CONFIG_LIST = new ArrayList<>();

    public static final Config<Double> MIN_TIME = new ConfigWrapper<>(Type.DOUBLE, "min-time");

    /**
     * Accepts only YAML or MYSQL, ignoring case; any other value, for example sqlite, is reported
     * as invalid and the fallback is used.
     */
    public static final Config<String> STORAGE_TYPE = new ConfigWrapper<>(Type.STRING, "storage.type", value -> value.equalsIgnoreCase("YAML") || value.equalsIgnoreCase("MYSQL"));
    public static final Config<String> MYSQL_URL = new ConfigWrapper<>(Type.STRING, "storage.mysql.url");
    public static final Config<String> MYSQL_USER = new ConfigWrapper<>(Type.STRING, "storage.mysql.user");
    public static final Config<String> MYSQL_PASSWORD = new ConfigWrapper<>(Type.STRING, "storage.mysql.password");


    private final Type type;
    private final String path;
    private final KeyValidate<T> validate;
    private T def;
    private T object;

    Config(Type type, String path, KeyValidate<T> validate) {
        this.type = type;
        this.path = path;
        this.validate = validate;
    }

    /**
     * A missing key, or a value that is the wrong kind or fails the validator, is recorded in
     * configError instead of stored; a fallback is computed only while no value is held.
     */
    void load(FileConfiguration configLoader, FileConfiguration jarConfigLoader, ConfigError configError) {
        if (configLoader.contains(this.path)) {
            final T object = (T) this.type.getObject(configLoader, this.path); // May return null if the object is not of the expected type.
            if (object == null || !this.validate.validate(object)) {
                configError.addInvalid(this);
            } else {
                this.object = object;
            }
        } else {
            configError.addMissing(this);
        }

        // The fallback comes from the bundled jar config when it has this path, otherwise from
        // Type's built-in default, for example 0.0 for MIN_TIME.
        if (this.object == null) {
            this.def = jarConfigLoader.contains(this.path) ? (T) this.type.getObject(jarConfigLoader, this.path) : (T) this.type.getDefault();
        }
    }

    String getPath() {
        return this.path;
    }

    static void registerConfig(Config<?> config) {
        CONFIG_LIST.add(config);
    }

    static List<Config<?>> values() {
        return CONFIG_LIST;
    }

    /**
     * Prefers the validated value over the fallback; before any load both are null.
     */
    public T getValue() {
        return this.object != null ? this.object : this.def;
    }
}
