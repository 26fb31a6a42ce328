/*
 * Concrete Config whose constructors register each new instance; the two-argument form accepts
 * every value.
 */
package me.lanmezo.reputation.config;

class ConfigWrapper<T> extends Config<T> {

    ConfigWrapper(Type type, String path, KeyValidate<T> validate) {
        super(type, path, validate);

        Config.registerConfig(this);
    }

    ConfigWrapper(Type type, String path) {
        this(type, path, (value) -> true);
    }

}
