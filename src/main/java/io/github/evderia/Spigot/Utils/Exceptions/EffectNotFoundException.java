/*
 * Checked exception whose message is an error line saying the effect is null, with '&' codes
 * converted to chat colors.
 */
package io.github.evderia.Spigot.Utils.Exceptions;

import org.bukkit.ChatColor;

public class EffectNotFoundException extends Exception {

    public EffectNotFoundException() {
        super(ChatColor.translateAlternateColorCodes('&', "&4 &7[ ERROR &7] &cEffect cannot be null"));
    }
}
