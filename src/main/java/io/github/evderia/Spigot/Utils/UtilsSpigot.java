/*
 * Sets the plug-in up on enable. It first stores itself in the shared holder, since the file
 * helpers below are built without being handed it. It then prepares config.yml, the messages file
 * and the Users folder, and last compares the running version with the published one.
 */
package io.github.evderia.Spigot.Utils;

import io.github.evderia.Spigot.Utils.FilesRelated.ConfigFile;
import io.github.evderia.Spigot.Utils.FilesRelated.MessageFile;
import io.github.evderia.Spigot.Utils.FilesRelated.PlayerFile;
import io.github.evderia.Version.Checker;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class UtilsSpigot extends JavaPlugin {
    @Override
    public void onEnable() {
        Main.setInst(this);
        ConfigFile config = new ConfigFile();
        config.createFile();
        config.copyDefaults();
        config.checkConfig();
        // Messages come after the config is checked, because Lang in config.yml chooses which
        // messages file is written.
        MessageFile messages = new MessageFile();
        messages.copyDefaults();
        messages.checkMessages();
        new PlayerFile().createDir();
        try {
            new Checker(false, getDescription().getVersion()).checkVersion();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
