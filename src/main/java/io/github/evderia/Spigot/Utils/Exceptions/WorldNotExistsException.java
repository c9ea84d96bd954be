/*
 * Checked exception whose message is an error line saying the world is null, with '&' codes
 * converted to chat colors.
 */
package io.github.evderia.Spigot.Utils.Exceptions;

import org.bukkit.ChatColor;

public class WorldNotExistsException extends Exception {
    public WorldNotExistsException() { super(ChatColor.translateAlternateColorCodes('&', "&4 &7[ ERROR &7] &cWorld cannot be null")); }
}
