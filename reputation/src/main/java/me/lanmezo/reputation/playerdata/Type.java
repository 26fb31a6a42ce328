/*
 * Two reputation kinds, each with a one-character identifier. Lookup by identifier returns null
 * when nothing matches. Lookup by name ignores case and throws for unknown names.
 */
package me.lanmezo.reputation.playerdata;

public enum Type {
    GOOD('+'),
    BAD('-');

    private final char identifier;

    Type(char identifier) {
        this.identifier = identifier;
    }

    public static Type getType(char identifier) {
        for (final Type type : values()) {
            if (type.identifier == identifier) return type;
        }
        return null;
    }

    public static Type getType(String type) {
        return valueOf(type.toUpperCase());
    }
}
