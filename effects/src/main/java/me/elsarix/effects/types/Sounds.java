/*
 * Five sounds whose toString names are what the menu shows and stores, and a builder for the
 * "sounds.sound.<name>" nodes the menu checks.
 */
package me.elsarix.effects.types;

public enum Sounds {
    WOLF("Wolf"),
    BURP("Burp"),
    VILLAGER("Villager"),
    THUNDER("Thunder"),
    XP("XP");

    private String toString;

    private Sounds(String toString) {
        this.toString = toString;
    }

    @Override
    public String toString() {
        return toString;
    }

    public static String permission(String soundName) {
        return "sounds.sound." + soundName;
    }
}
