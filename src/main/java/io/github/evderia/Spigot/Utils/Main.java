package io.github.evderia.Spigot.Utils;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the running Spigot plug-in; the start hands itself to it.
 */
public class Main {
    /**
     * Static, so every Main instance returns the plug-in last passed to setInst.
     */
    private static JavaPlugin inst;

    public static void setInst(JavaPlugin plugin) {
        inst = plugin;
    }

    public JavaPlugin getInst() {
        return inst;
    }
}
