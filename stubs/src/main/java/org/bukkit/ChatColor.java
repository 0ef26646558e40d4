// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    /**
     * Null throws here; Bukkit returns null and strips only valid color codes.
     */
    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }

    @Override
    public String toString() { return "\u00a7" + code; }
}
