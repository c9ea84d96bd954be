/*
 * When the proxy enables it, it stores itself in the shared holder before checking for a newer
 * release. A failed check only prints its stack trace.
 */
package io.github.evderia.Bungee.Utils;

import io.github.evderia.Version.Checker;

import java.io.IOException;

import net.md_5.bungee.api.plugin.Plugin;

public class UtilsBungee extends Plugin {
    @Override
    public void onEnable() {
        Main.setInst(this);
        try {
            new Checker(true, getDescription().getVersion()).checkVersion();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
