/*
 * Per-send copy of a Lang text that chains placeholder replacements and then sends the formatted
 * result to its sender.
 */
package me.lanmezo.reputation.lang;

import me.lanmezo.reputation.util.StringUtil;

import org.bukkit.command.CommandSender;

public class TempLang {

    private final CommandSender sender;
    private String text;

    TempLang(CommandSender sender, Lang lang) {
        this.sender = sender;
        this.text = lang.getText();
    }

    /**
     * Wraps the key in percent signs, so replace("player", name) fills every %player% occurrence.
     */
    public TempLang replace(String replace, String with) {
        this.text = this.text.replace("%" + replace + "%", with);
        return this;
    }

    public void sendLang() {
        this.sender.sendMessage(StringUtil.format(this.text, sender));
    }

    public String getText() {
        return this.text;
    }
}
