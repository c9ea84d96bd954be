/*
 * Checked exception whose message is an error line saying the song is null, with '&' codes
 * converted to chat colors.
 */
package io.github.evderia.Spigot.Utils.Exceptions;

import org.bukkit.ChatColor;

public class SongNotFoundException extends Exception {
    public SongNotFoundException() {
        super(ChatColor.translateAlternateColorCodes('&', "&4 &7[ ERROR &7] &cSong cannot be null"));
    }
}
