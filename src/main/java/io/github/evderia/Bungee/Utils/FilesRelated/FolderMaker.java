/*
 * Builds a path to a named subfolder inside a BungeeCord plugin's data folder, then creates that
 * folder on request.
 */
package io.github.evderia.Bungee.Utils.FilesRelated;

import java.io.File;

import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

import org.jetbrains.annotations.NotNull;

public class FolderMaker implements Listener {
    private File file;

    public FolderMaker(Plugin p, @NotNull String foldername) {
        file = new File(p.getDataFolder() + File.separator + foldername);
    }

    public void createFolder() {
        if (!file.exists()) {
            // mkdir makes only the last level, so it creates nothing if the plugin data folder
            // itself is absent.
            file.mkdir();
        }
    }
}
