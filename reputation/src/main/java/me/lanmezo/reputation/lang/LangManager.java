/*
 * Loads message overrides from messages.yml in the plugin data folder into the Lang constants,
 * once on construction and again on each loadLang call. Entries that are missing or not strings
 * get their defaults written into the file, which is then saved.
 */
package me.lanmezo.reputation.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.lanmezo.reputation.Reputation;
import me.lanmezo.reputation.util.FileUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LangManager {

	private final File langFile;

	public LangManager(Reputation reputation) {
		this.langFile = new File(reputation.getDataFolder(), "messages.yml");
		this.loadLang();
	}

	public void loadLang() {
		// A failed create only prints the stack trace, and loading carries on.
		if (!langFile.exists()) {
			try {
				Files.createFile(langFile.toPath());
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		final FileConfiguration langLoader = YamlConfiguration.loadConfiguration(this.langFile);
		for (Lang lang : Lang.values()) {
			final String path = lang.getPath();
			// Constants are visited in declaration order, so PREFIX is set before the texts that
			// embed it.
			if (langLoader.contains(path) && langLoader.isString(path)) {
				lang.setText(langLoader.getString(path));
			} else {
				// Writes the default into the file but leaves the constant's current text
				// unchanged.
				langLoader.set(lang.getPath(), lang.getDefault());
			}
		}

		FileUtil.saveFile(langLoader, this.langFile);
	}

}
