/*
 * Keeps one YAML file per player under a Users folder in the plugin data folder, loaded into an
 * in-memory configuration when constructed. The expected order is createDir, then createFile, then
 * copyDefaults, which merges the bundled userTemplate.yml into that configuration and saves it.
 * checkSections then resets type-mismatched top-level entries against the same template. All edits
 * go through the shared config field and reach disk only through saveFile; reload rereads the
 * file.
 */
package io.github.evderia.Spigot.Utils.FilesRelated;

import io.github.evderia.Spigot.Utils.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PlayerFile implements Listener {
    public Player player;
    private File folder;
    private File file;
    private YamlConfiguration config;
    /**
     * A fresh Main used only to reach the plugin instance through getInst.
     */
    private Main main = new Main();

    /**
     * Parsing the text form means "42" is true and "4.2" false; null becomes "null" and values
     * outside the int range fail, so both give false.
     */
    private boolean isInt(Object value) {
        try {
            Integer.parseInt(String.valueOf(value));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isBoolean(Object value) {
        if (String.valueOf(value).equalsIgnoreCase("true") || String.valueOf(value).equalsIgnoreCase("false")) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the folder, so createDir is the only method here whose state this constructor
     * fills in.
     */
    public PlayerFile() {
        folder = new File(main.getInst().getDataFolder() + "/Users");
    }

    public PlayerFile(Player player) {
        this.player = player;

        // Dashes are stripped from the UUID, giving a 32-character name plus ".yml"; loading a
        // missing file yields an empty configuration.
        file = new File(main.getInst().getDataFolder() + "/Users", player.getUniqueId().toString().replace("-", "") + ".yml");
        folder = new File(main.getInst().getDataFolder() + "/Users");
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void createDir() {
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    public void createFile() {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the file is missing, this only creates it, so the template is applied on a later call.
     * Otherwise, copyDefaults(true) makes the save write template keys the user file lacks and
     * keep existing values.
     */
    public void copyDefaults() {
        if (file.exists()) {
            InputStream template = main.getInst().getClass().getResourceAsStream("/userTemplate.yml");
            InputStreamReader defaultsReader = new InputStreamReader(template);
            FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);

            config.setDefaults(defaults);
            config.options().copyDefaults(true);

            saveFile();
        } else {
            createFile();
        }
    }

    public void checkSections() {
        InputStream template = main.getInst().getClass().getResourceAsStream("/userTemplate.yml");
        InputStreamReader defaultsReader = new InputStreamReader(template);
        FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);

        // Text entries of the template that hold a number or boolean in the user file are reset to the template value
        for (String path : defaults.getKeys(false)) {
            if (!isInt(defaults.get(path)) && !isBoolean(defaults.get(path))) {
                // For example, template "rank: member" with user "rank: 5" becomes "member"; only
                // top-level keys are checked.
                if (isInt(config.get(path)) || isBoolean(config.get(path))) {
                    config.set(path, String.valueOf(defaults.get(path)));
                }
            }
        }

        saveFile();
    }

    /**
     * IO failures are printed, not thrown, so callers cannot tell whether the save succeeded.
     */
    public void saveFile() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live configuration, so edits made through it persist only after saveFile.
     */
    public YamlConfiguration get() {
        return config;
    }

    public File getFile() {
        return file;
    }

    /**
     * Replaces the in-memory configuration, discarding any unsaved edits.
     */
    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
