// Stand-in for the Bukkit API: colour codes handed on to bungeecord-chat's ChatColor.
package org.bukkit;

public final class ChatColor {
    /**
     * These are of bungee's ChatColor type, unlike Bukkit, where they are constants of its own
     * enum.
     */
    public static final net.md_5.bungee.api.ChatColor RED = net.md_5.bungee.api.ChatColor.RED;
    public static final net.md_5.bungee.api.ChatColor GREEN = net.md_5.bungee.api.ChatColor.GREEN;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
