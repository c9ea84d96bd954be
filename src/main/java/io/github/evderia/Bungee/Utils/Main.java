package io.github.evderia.Bungee.Utils;

import net.md_5.bungee.api.plugin.Plugin;

/**
 * Holds the running BungeeCord plug-in; the start hands itself to it.
 */
public class Main {
    /**
     * Static, so every Main instance returns the plug-in last passed to setInst.
     */
    private static Plugin inst;

    public static void setInst(Plugin plugin) {
        inst = plugin;
    }

    public Plugin getInst() {
        return inst;
    }
}
