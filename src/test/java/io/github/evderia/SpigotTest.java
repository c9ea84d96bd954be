package io.github.evderia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.evderia.Spigot.Utils.FilesRelated.ConfigFile;
import io.github.evderia.Spigot.Utils.FilesRelated.MessageFile;
import io.github.evderia.Spigot.Utils.FilesRelated.PlayerFile;
import io.github.evderia.Version.Checker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.SpigotServer;

/** Each test enables the plug-in from target/classes on the Spigot stand-in, as a server would. */
class SpigotTest {
    @TempDir
    File plugins;
    File folder;
    final List<String> console = new ArrayList<>();

    @BeforeEach
    void setUp() throws IOException {
        // Server's one method is met by a lambda that returns console::add as the console sender,
        // so every console message lands in the list.
        Bukkit.setServer(() -> console::add);
        // SpigotServer names the data folder after the name in plugin.yml, which these assertions
        // expect to be Security.
        folder = new File(plugins, "Security");
        // With 1.0.0 published, enabling reports the running build as the latest version, as the
        // first test asserts.
        publish("1.0.0");
    }

    void publish(String version) throws IOException {
        File text = new File(plugins, "version.txt");
        Files.writeString(text.toPath(), version + "\n");
        System.setProperty("security.version.url", text.toURI().toString());
    }

    void enable() throws Exception {
        // Needs the main classes and plugin.yml already compiled into target/classes.
        SpigotServer.enable(plugins, new File("target/classes").toURI().toURL());
    }

    void write(String name, String text) throws IOException {
        // mkdirs lets a test plant files before the first enable has made the folder.
        folder.mkdirs();
        Files.writeString(new File(folder, name).toPath(), text);
    }

    @Test
    void enablingWritesTheDataFolderAndChecksForUpdates() throws Exception {
        enable();
        assertTrue(new File(folder, "config.yml").isFile());
        assertTrue(new File(folder, "messages_en.yml").isFile());
        assertTrue(new File(folder, "Users").isDirectory());
        assertTrue(console.get(0).contains("You are using the latest version"), console.toString());
    }

    @Test
    void configGetsDeletedDefaultsBackAndLosesUnknownKeys() throws Exception {
        // With no Lang key and an unknown Extra key, enabling restores Lang as en and drops Extra.
        write("config.yml", "Extra: 1\n");
        enable();
        YamlConfiguration cfg = new ConfigFile().getCfg();
        assertEquals("en", cfg.getString("Lang"));
        assertNull(cfg.get("Extra"));
    }

    @Test
    void langPicksTheMessagesFileAndAnInvalidOneFallsBackToEnglish() throws Exception {
        write("config.yml", "Lang: es\n");
        enable();
        assertEquals("es", new ConfigFile().getCfg().getString("Lang"));
        assertTrue(Files.readString(new File(folder, "messages_es.yml").toPath()).contains("permiso"));
        assertFalse(new File(folder, "messages_en.yml").exists());
        // xx is not a supported code, so the second enable falls back to writing messages_en.yml.
        write("config.yml", "Lang: xx\n");
        enable();
        assertTrue(new File(folder, "messages_en.yml").isFile());
    }

    @Test
    void messagesGetMissingKeysAndTextInPlaceOfNumbersOrBooleans() throws Exception {
        write("messages_en.yml", "Prefix: Hi\n");
        enable();
        YamlConfiguration msg = new MessageFile().getMsg();
        assertEquals("Hi", msg.getString("Prefix"));
        assertEquals("&cYou do not have permission to do that", msg.getString("NoPermission"));
        // A boolean Prefix and a numeric NoPermission are both replaced with the default English
        // text.
        write("messages_en.yml", "Prefix: true\nNoPermission: 5\n");
        enable();
        msg = new MessageFile().getMsg();
        assertEquals("&7[&cSecurity&7] ", msg.getString("Prefix"));
        assertEquals("&cYou do not have permission to do that", msg.getString("NoPermission"));
        // With Lang set to zh, the missing NoPermission is filled from the Chinese defaults, not
        // the English ones.
        write("config.yml", "Lang: zh\n");
        write("messages_zh.yml", "Prefix: x\n");
        enable();
        assertEquals("&c你没有权限这样做", new MessageFile().getMsg().getString("NoPermission"));
    }

    @Test
    void playerFileIsNamedByTheUuidAndFilledFromTheTemplate() throws Exception {
        enable();
        UUID id = UUID.randomUUID();
        // The lambda is a Player whose only method returns id. The file name is the UUID's 32 hex
        // digits without dashes, plus .yml.
        PlayerFile file = new PlayerFile(() -> id);
        assertEquals(new File(folder, "Users/" + id.toString().replace("-", "") + ".yml"), file.getFile());
        file.copyDefaults();
        // A second copyDefaults over the existing file still leaves Name as none.
        file.copyDefaults();
        file.reload();
        assertEquals("none", file.get().getString("Name"));
        // Rank is given a number; after checkSections and a reload it reads as the template's
        // text, default.
        file.get().set("Rank", 3);
        file.checkSections();
        file.reload();
        assertEquals("default", file.get().getString("Rank"));
    }

    @Test
    void checkerComparesThePublishedVersionWithTheRunningOne() throws Exception {
        publish("1.0.1");
        new Checker(false, "1.0.0").checkVersion();
        assertTrue(console.get(0).contains("New version available") && console.get(0).contains("( 1.0.1 )"), console.toString());
        assertTrue(console.get(1).contains("Download it from"));
        new Checker(false, "1.0.1").checkVersion();
        // 1.0.2 is newer than the published 1.0.1 and still gets the latest-version line.
        new Checker(false, "1.0.2").checkVersion();
        assertTrue(console.get(2).contains("latest version") && console.get(3).contains("latest version"), console.toString());
        System.setProperty("security.version.url", new File(plugins, "none.txt").toURI().toString());
        // none.txt does not exist, so opening it fails, and the IOException comes from the
        // constructor, not from checkVersion.
        assertThrows(IOException.class, () -> new Checker(false, "1.0.0"));
    }
}
