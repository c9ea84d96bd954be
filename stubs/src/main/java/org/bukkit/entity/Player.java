// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

public interface Player {
    /**
     * Only this method, unlike Bukkit's Player, so a lambda can stand in.
     */
    UUID getUniqueId();
}
