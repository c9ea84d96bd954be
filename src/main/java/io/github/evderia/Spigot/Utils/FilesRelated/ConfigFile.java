/*
 * Keeps config.yml in the plugin data folder in step with the bundled config_spigot.yml. The file
 * is read into cfg at construction. createFile and copyDefaults write the bundled config.yml when
 * none exists, and copyDefaults also adds missing keys. checkConfig repairs top-level values of
 * the wrong type and drops keys the bundle lacks, and every change reaches disk only through
 * saveFile.
 */
package io.github.evderia.Spigot.Utils.FilesRelated;

import io.github.evderia.Spigot.Utils.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class ConfigFile implements Listener {

    private File config;
    private YamlConfiguration cfg;

    private Main main = new Main();

    /**
     * True only when the value's text parses as a base-10 int, so 5 and "5" pass while 5.0, "abc"
     * and null (read as "null") fail.
     */
    private boolean isInt(Object value) {
        try {
            Integer.parseInt(String.valueOf(value));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    private boolean isBoolean(Object value) {
        if (!String.valueOf(value).equalsIgnoreCase("true") && !String.valueOf(value).equalsIgnoreCase("false")) {
            return false;
        } else
            return true;
    }

    public ConfigFile() {
        config = new File(main.getInst().getDataFolder(), "config.yml");
        // A missing file loads here as an empty configuration; createFile writes one but leaves
        // cfg unchanged, so call reload after it.
        cfg = YamlConfiguration.loadConfiguration(config);
    }

    public void createFile() {
        if(!config.exists()) {
            main.getInst().saveResource("config.yml", true);
        }
    }

    public void copyDefaults() {
        if(config.exists()) {
            InputStream stream = main.getInst().getClass().getResourceAsStream("/config_spigot.yml");
            InputStreamReader defaultsReader = new InputStreamReader(stream);
            FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
            cfg.setDefaults(defaults);
            cfg.options().copyDefaults(true);
            saveFile();
        } else
            main.getInst().saveResource("config.yml", true);
    }

    public void checkConfig() {
        InputStream stream = main.getInst().getClass().getResourceAsStream("/config_spigot.yml");
        InputStreamReader defaultsReader = new InputStreamReader(stream);
        FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
        // Only top-level keys are checked; for example, if the default max is 10 and the file has
        // max: abc, isInt fails on abc and max is set to 10, and a missing key reads as null and
        // is filled the same way.
        for (String path : defaults.getKeys(false)) {
            if (isInt(defaults.get(path)) && !isInt(cfg.get(path))) {
                cfg.set(path, defaults.getInt(path));
            }
            if (isBoolean(defaults.get(path)) && !isBoolean(cfg.get(path))) {
                cfg.set(path, defaults.getBoolean(path));
            }
        }
        // Each top-level key in the file that the defaults lack is removed by setting it to null.
        for (String cfgKey : cfg.getKeys(false)) {
            if (cfg.get(cfgKey) != null && defaults.get(cfgKey) == null) {
                cfg.set(cfgKey, null);
            }
        }
        saveFile();
    }

    public void saveFile() {
        try {
            cfg.save(config);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public YamlConfiguration getCfg(){
        return cfg;
    }

    public void reload() {
        cfg = YamlConfiguration.loadConfiguration(config);
    }
}
