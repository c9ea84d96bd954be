// Stand-in for a BungeeCord proxy, not the proxy itself: no network, no players, no servers. It
// prints console messages on standard output and lets the real PluginManager detect, load and
// enable the plug-in jars of a folder.
package standin;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeProxy extends ProxyServer {
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("BungeeProxy");
    private final PluginManager pluginManager = new PluginManager(this);
    private final CommandSender console = (CommandSender) java.lang.reflect.Proxy.newProxyInstance(
            CommandSender.class.getClassLoader(), new Class<?>[] {CommandSender.class}, (sender, method, args) -> {
                // Only String messages are printed. Other sendMessage forms and all other console
                // calls do nothing and return null, where BungeeCord's console acts on them.
                if (method.getName().equals("sendMessage") && args[0] instanceof String message) {
                    System.out.println(message);
                }
                return null;
            });

    public BungeeProxy(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) {
        ProxyServer.setInstance(new BungeeProxy(new File(args[0])));
        PluginManager manager = ProxyServer.getInstance().getPluginManager();
        manager.detectPlugins(new File(args[0]));
        manager.loadPlugins();
        manager.enablePlugins();
    }

    public CommandSender getConsole() { return console; }
    public File getPluginsFolder() { return pluginsFolder; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Logger getLogger() { return logger; }
    public String getName() { return "BungeeProxy"; }
    public String getVersion() { return "stand-in"; }
    /**
     * Gives back the key unchanged, where BungeeCord looks it up in its message bundle and fills
     * in args.
     */
    public String getTranslation(String name, Object... args) { return name; }
    public Collection<ProxiedPlayer> getPlayers() { return List.of(); }
    public ProxiedPlayer getPlayer(String name) { return null; }
    public ProxiedPlayer getPlayer(UUID uuid) { return null; }
    public Map<String, ServerInfo> getServers() { return Map.of(); }
    public ServerInfo getServerInfo(String name) { return null; }
    public ConfigurationAdapter getConfigurationAdapter() { return null; }
    public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
    public ReconnectHandler getReconnectHandler() { return null; }
    public void setReconnectHandler(ReconnectHandler handler) { }
    public void stop() { }
    public void stop(String reason) { }
    public void registerChannel(String channel) { }
    public void unregisterChannel(String channel) { }
    public Collection<String> getChannels() { return List.of(); }
    public String getGameVersion() { return null; }
    public int getProtocolVersion() { return 0; }
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
    /**
     * There is no scheduler here, so a plug-in that schedules tasks gets null, unlike on
     * BungeeCord.
     */
    public TaskScheduler getScheduler() { return null; }
    public int getOnlineCount() { return 0; }
    public void broadcast(String message) { }
    public void broadcast(BaseComponent... message) { }
    public void broadcast(BaseComponent message) { }
    public Collection<String> getDisabledCommands() { return List.of(); }
    public ProxyConfig getConfig() { return null; }
    public Collection<ProxiedPlayer> matchPlayer(String match) { return List.of(); }
    public Title createTitle() { return null; }
}
