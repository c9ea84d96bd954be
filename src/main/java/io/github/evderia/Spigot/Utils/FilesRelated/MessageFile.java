/*
 * Keeps a language-specific messages file in the plugin data folder in step with its bundled copy.
 * The constructor picks messages_en, messages_es or messages_zh from the Config language checks,
 * falling back to English when langValid is false. It writes the bundled file if it is missing and
 * only then loads it into msg. copyDefaults adds keys the bundled copy has and the file lacks, and
 * checkMessages restores text where the file holds a number or boolean; changes reach disk only
 * through saveFile.
 */
package io.github.evderia.Spigot.Utils.FilesRelated;

import io.github.evderia.Spigot.Utils.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class MessageFile implements Listener {

    private File message;
    private YamlConfiguration msg;

    private Main main = new Main();

    /**
     * True only for text that parses as an int, so "12" passes while "1.5" and null fail.
     */
    private boolean isInt(Object value) {
        try {
            Integer.parseInt(String.valueOf(value));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * Case is ignored, so "TRUE" and "False" pass; anything else, null included, fails.
     */
    private boolean isBoolean(Object value) {
        if (!String.valueOf(value).equalsIgnoreCase("true") && !String.valueOf(value).equalsIgnoreCase("false")) {
            return false;
        } else
            return true;
    }

    public MessageFile() {
        if (new Config().langValid()) {
            if(new Config().isEnglish()) {
                message = new File(main.getInst().getDataFolder(), "messages_en.yml");
            } else if (new Config().isSpanish()) {
                    message = new File(main.getInst().getDataFolder(), "messages_es.yml");
                } else if (new Config().isSimplifiedChinese()) {
                    message = new File(main.getInst().getDataFolder(), "messages_zh.yml");
                }
        } else {
            message = new File(main.getInst().getDataFolder(), "messages_en.yml");
        }
        // The file is written before loading so that msg holds its content rather than an empty
        // configuration.
        createFile();
        msg = YamlConfiguration.loadConfiguration(message);
    }

    public void createFile() {
        // Writes only when the file is absent, so an existing edited file is kept even though
        // saveResource is told to replace.
        if(!message.exists()) {
            if (new Config().langValid()) {
                if (new Config().isEnglish()) {
                    main.getInst().saveResource("messages_en.yml", true);
                } else if (new Config().isSpanish()) {
                    main.getInst().saveResource("messages_es.yml", true);
                } else if (new Config().isSimplifiedChinese()) {
                    main.getInst().saveResource("messages_zh.yml", true);
                }
            } else {
                main.getInst().saveResource("messages_en.yml", true);
            }
        }
    }

    public void copyDefaults() {
        if(message.exists()) {
            if (new Config().isEnglish()) {
                InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_en.yml");
                // The bundled copy is read as UTF-8 whatever the platform charset.
                InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
                msg.setDefaults(defaults);
                // With copyDefaults on, the save writes each bundled key the file lacks and leaves
                // existing values as they are.
                msg.options().copyDefaults(true);
                saveFile();
            } else if (new Config().isSpanish()) {
                    InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_es.yml");
                    InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                    FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
                    msg.setDefaults(defaults);
                    msg.options().copyDefaults(true);
                    saveFile();
                } else if (new Config().isSimplifiedChinese()){
                        InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_zh.yml");
                        InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                        FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
                        msg.setDefaults(defaults);
                        msg.options().copyDefaults(true);
                        saveFile();
                    }
        } else
            main.getInst().saveResource(message.getName(), true);
    }

    /**
     * Only keys whose bundled value is text are repaired; for example, if the bundled greeting is
     * "Hi" and the file has greeting: 5, isInt passes on 5 and greeting is set back to "Hi", while
     * a file value of "Hello" stays.
     */
    public void checkMessages() {
        if (new Config().isEnglish()) {
            InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_en.yml");
            InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
            // Only top-level keys are walked, so values inside sections are not checked.
            for (String path : defaults.getKeys(false)) {
                if (!isInt(defaults.get(path))) {
                    if (!isBoolean(defaults.get(path))) {
                        // A missing key reads as null, which is neither int nor boolean, so
                        // missing messages are not added here; copyDefaults adds those.
                        if (isInt(msg.get(path)) || isBoolean(msg.get(path))) {
                            msg.set(path, String.valueOf(defaults.get(path)));
                        }
                    }
                }
            }
            saveFile();
        } else if (new Config().isSpanish()) {
                InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_es.yml");
                InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
                for (String path : defaults.getKeys(false)) {
                    if (!isInt(defaults.get(path))) {
                        if (!isBoolean(defaults.get(path))) {
                            if (isInt(msg.get(path)) || isBoolean(msg.get(path))) {
                                msg.set(path, String.valueOf(defaults.get(path)));
                            }
                        }
                    }
                }
                saveFile();
            } else if (new Config().isSimplifiedChinese()) {
                    InputStream stream = main.getInst().getClass().getResourceAsStream("/messages_zh.yml");
                    InputStreamReader defaultsReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                    FileConfiguration defaults = YamlConfiguration.loadConfiguration(defaultsReader);
                    for (String path : defaults.getKeys(false)) {
                        if (!isInt(defaults.get(path))) {
                            if (!isBoolean(defaults.get(path))) {
                                if (isInt(msg.get(path)) || isBoolean(msg.get(path))) {
                                    msg.set(path, String.valueOf(defaults.get(path)));
                                }
                            }
                        }
                    }
                    saveFile();
                }
    }

    public void saveFile() {
        try {
            // Writes the whole file from msg, so edits made on disk since the last load or reload
            // are overwritten.
            msg.save(message);
        } catch (IOException ex) {
            // A failed write is only printed, and msg keeps its unsaved changes.
            ex.printStackTrace();
        }
    }

    public YamlConfiguration getMsg() {
        return msg;
    }

    public void reload() {
        // Rereads the file chosen at construction; a language change takes effect only in a new
        // MessageFile.
        msg = YamlConfiguration.loadConfiguration(message);
    }
}
