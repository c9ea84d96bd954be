// Stand-in for a Spigot server, not the server itself: it loads each plug-in jar of a folder as a
// server does (plugin.yml, a class loader of its own, data folder <plugins>/<name>, onEnable) and
// prints console messages on standard output.
package standin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SpigotServer implements Server {
    public ConsoleCommandSender getConsoleSender() {
        return System.out::println;
    }

    public static void main(String[] args) throws Exception {
        Bukkit.setServer(new SpigotServer());
        File plugins = new File(args[0]);
        for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
            enable(plugins, jar.toURI().toURL());
        }
    }

    /** Loads the plug-in whose classes and plugin.yml lie at code, and enables it. */
    public static JavaPlugin enable(File plugins, URL code) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {code}, SpigotServer.class.getClassLoader());
        PluginDescriptionFile description;
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = new PluginDescriptionFile(reader);
        }
        // Only onEnable runs; Spigot calls onLoad first, and this JavaPlugin has no onLoad.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(new File(plugins, description.getName()), description);
        plugin.onEnable();
        return plugin;
    }
}
