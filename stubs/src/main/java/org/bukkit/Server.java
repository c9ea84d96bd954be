// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public interface Server {
    /**
     * Bukkit's Server has many more methods; with this one alone, a lambda can stand in.
     */
    ConsoleCommandSender getConsoleSender();
}
