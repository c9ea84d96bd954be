/*
 * Wraps a proxy so that a line of text can be printed on its console.
 */
package io.github.evderia.Bungee.Utils.Proxy;

import net.md_5.bungee.api.ProxyServer;

public class Server {
    private final ProxyServer proxy;

    public Server(ProxyServer proxy) {
        this.proxy = proxy;
    }

    public void Message(String message) {
        proxy.getConsole().sendMessage(message);
    }
}
