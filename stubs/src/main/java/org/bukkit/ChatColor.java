/*
 * Stand-in for the Bukkit API's ChatColor (not the real API): only the translation of alternate
 * colour codes, which this project calls.
 */
package org.bukkit;

public final class ChatColor {

    public static final char COLOR_CHAR = '\u00A7';

    private ChatColor() {
    }

    /**
     * Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into COLOR_CHAR
     * and that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-Fa-fK-Ok-oRr])", String.valueOf(COLOR_CHAR));
    }
}
