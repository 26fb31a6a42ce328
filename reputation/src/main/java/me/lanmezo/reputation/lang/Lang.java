/*
 * Lists every plugin message with its built-in text and a YAML path derived from the constant
 * name. Each constant keeps mutable current text, set from the default at construction and
 * replaced when messages are loaded, with %prefix% expanded on every set. getLang wraps that text
 * in a TempLang so placeholders can be filled for a single send.
 */
package me.lanmezo.reputation.lang;

import java.util.Locale;

import org.bukkit.command.CommandSender;

public enum Lang {

    /**
     * Must stay the first constant: every constructor runs setText, which reads PREFIX.text, and
     * that is only assigned once PREFIX itself has been built.
     */
    PREFIX("&bReputation &7»"),

    NO_PERMISSION("&cYou do not have the right permission to do this."),
    COMMAND_ONLY_PLAYER("&cYou can only run this command as a player."),
    COMMAND_CORRECT_USAGE("%prefix% &cCorrect usage: \n/&c%usage%"),
    COMMAND_HELP("&6Reputation Help:" +
            "\n&71. &6/reputation check <player> - &eCheck the reputation of a player." +
            "\n&72. &6/reputation set <player> <+/-> - &eSet your reputation of a player."),
    COMMAND_RELOAD_SUCCESS("%prefix% &aReloaded the config and the lang successfully."),

    COMMAND_CHECK_ONLY_PLAYER("%prefix% &cYou can only check the reputation of yourself if you're a player."),
    COMMAND_CHECK_INVALID_PLAYER("%prefix% &cYou can only check the reputation of online players."),
    COMMAND_CHECK_SUCCESS("%prefix% &6%player%'s &ereputation is: &2[+] %good% &7/&c [-] %bad%&e."),

    COMMAND_SET_NOT_ENOUGH_TIME("%prefix% &cYou cannot set reputation yet, play some more and try again later."),
    COMMAND_SET_INVALID_PLAYER("%prefix% &cYou can only set the reputation of online players."),
    COMMAND_SET_NOT_SELF("%prefix% &cYou cannot set reputation for yourself."),
    COMMAND_SET_SUCCESS_GOOD_NEW("%prefix% &eYour reputation of &6%player% &ewas set to &a[+]&e."),
    COMMAND_SET_SUCCESS_BAD_NEW("%prefix% &eYou reputation of &6%player% &ewas set to &c[-]&e."),
    COMMAND_SET_SUCCESS_GOOD_ALREADY("%prefix% &eYour reputation of &6%player% &eis already set to &a[+]&e."),
    COMMAND_SET_SUCCESS_BAD_ALREADY("%prefix% &eYour reputation of &6%player% &eis already set to &c[-]&e."),
    COMMAND_SET_SUCCESS_GOOD_CHANGE("%prefix% &eYour reputation of &6%player% &e was changed to &a[+]&e."),
    COMMAND_SET_SUCCESS_BAD_CHANGE("%prefix% &eYour reputation of &6%player% &ewas changed to &c[-]&e.");

    private final String def;
    private final String path;

    /**
     * Current text with %prefix% already substituted; other placeholders such as %player% stay in
     * place for TempLang.
     */
    private String text;

    Lang(String def) {
        this.def = def;
        // Example: COMMAND_SET_NOT_SELF becomes command-set-not-self; Locale.ENGLISH keeps the
        // lowercasing independent of the server locale.
        this.path = name().toLowerCase(Locale.ENGLISH).replace("_", "-");
        setText(def);
    }

    /**
     * Each call creates a fresh TempLang, so replacements made on it never change this constant's
     * stored text.
     */
    public TempLang getLang(CommandSender sender) {
        return new TempLang(sender, this);
    }

    public void sendLang(CommandSender to) {
        this.getLang(to).sendLang();
    }

    String getDefault() {
        return this.def;
    }

    String getPath() {
        return this.path;
    }

    public String getText() {
        return this.text;
    }

    /**
     * The prefix is baked in when the text is set, so a later change to PREFIX does not affect
     * text already stored on other constants.
     */
    void setText(String text) {
        if (text.contains("%prefix%")) {
            text = text.replace("%prefix%", Lang.PREFIX.text);
        }

        this.text = text;
    }

}
