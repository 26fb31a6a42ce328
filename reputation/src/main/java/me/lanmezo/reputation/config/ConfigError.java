/*
 * Collects the paths of config keys that were missing or held invalid values during a load.
 * Config.load feeds it, and printErrorIfAny then reports them as one warning followed by one info
 * line per path.
 */
package me.lanmezo.reputation.config;

import java.util.ArrayList;
import java.util.List;

import me.lanmezo.reputation.util.ConsoleUtil;

class ConfigError {

    private final List<String> missingList = new ArrayList<>();
    private final List<String> invalidList = new ArrayList<>();

    void addMissing(Config<?> config) {
        missingList.add(config.getPath());
    }

    void addInvalid(Config<?> config) {
        invalidList.add(config.getPath());
    }

    /**
     * Prints nothing when both lists are empty; missing paths are listed before invalid ones, each
     * group in the order it was added.
     */
    void printErrorIfAny() {
        if (!this.missingList.isEmpty() || !this.invalidList.isEmpty()) {
            ConsoleUtil.warning("Found some errors in the current config file. Falling back to the default values for the objects below:");
            for (String missing : this.missingList) {
                ConsoleUtil.info("- Cannot find the object '" + missing + "'.");
            }
            for (String invalid : this.invalidList) {
                ConsoleUtil.info("- Invalid value for the object '" + invalid + "'.");
            }
        }
    }

}
