package io.github.evderia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.evderia.Bungee.Utils.FilesRelated.FolderMaker;
import io.github.evderia.Bungee.Utils.Main;
import io.github.evderia.Version.Checker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginDescription;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.BungeeProxy;

class BungeeTest {
    @TempDir
    File plugins;

    /** Plugin's (ProxyServer, PluginDescription) constructor keeps neither, so this plug-in returns them. */
    Plugin plugin() {
        // BungeeProxy prints console messages on standard output, which is why the checker test
        // captures System.out.
        ProxyServer proxy = new BungeeProxy(plugins);
        PluginDescription description = new PluginDescription();
        description.setName("Security");
        return new Plugin(proxy, description) {
            public ProxyServer getProxy() { return proxy; }
            public PluginDescription getDescription() { return description; }
        };
    }

    @Test
    void checkerPrintsOnTheProxyConsole() throws Exception {
        Main.setInst(plugin());
        File text = new File(plugins, "version.txt");
        Files.writeString(text.toPath(), "1.0.1\n");
        // The published version is read from this local file instead of SpigotMC, so the test
        // needs no network.
        System.setProperty("security.version.url", text.toURI().toString());
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            new Checker(true, "1.0.0").checkVersion();
            new Checker(true, "1.0.1").checkVersion();
        } finally {
            // Standard output is restored even when a check throws, so later tests print normally.
            System.setOut(out);
        }
        String[] lines = console.toString().split("\\R");
        // Running 1.0.0 against a published 1.0.1 gives two lines, the notice and the download
        // hint. Running 1.0.1 gives one more, so there are three in all.
        assertTrue(lines[0].contains("New version available") && lines[0].contains("( 1.0.1 )"), lines[0]);
        assertTrue(lines[1].contains("Download it from"), lines[1]);
        assertTrue(lines[2].contains("You are using the latest version"), lines[2]);
        assertEquals(3, lines.length);
    }

    @Test
    void folderMakerCreatesTheFolderInTheDataFolder() {
        Plugin plugin = plugin();
        // getDataFolder joins the proxy's plugins folder with the description name, here
        // <TempDir>/Security. It is made first, so only Logs is left to FolderMaker.
        plugin.getDataFolder().mkdir();
        new FolderMaker(plugin, "Logs").createFolder();
        assertTrue(new File(plugins, "Security/Logs").isDirectory());
    }
}
