/*
 * Turns the running plugin's version string into an integer, compares it with the latest version
 * number from GetLatestVersion, and reports the result to the Spigot console or through the Bungee
 * proxy. The constructor picks the platform and fills both numbers, so it must finish before
 * checkVersion, which only reads that state.
 */
package io.github.evderia.Version;

import io.github.evderia.Bungee.Utils.Main;
import io.github.evderia.Bungee.Utils.Proxy.Server;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

@SuppressWarnings("ALL")
public class Checker {

    /**
     * Exactly one of these flags is true after construction, chosen by the constructor's boolean.
     */
    boolean isBungee;
    boolean isSpigot;
    public int latest;
    public int actual;

    public Checker(boolean Bungee, String actualVersion) throws IOException {
        if (Bungee == true) {
            isBungee = true;
            isSpigot = false;
        } else {
            isSpigot = true;
            isBungee = false;
        }
        this.latest = new GetLatestVersion().GetLatest();
        // Dots and letters are stripped before parsing, so "2.1.3" becomes 213; a string left
        // empty or holding other characters makes parseInt throw.
        this.actual = Integer.parseInt(actualVersion.replace(".", "").replaceAll("[A-z]", ""));
    }

    public void checkVersion() {
        if (isSpigot == true) {
            if (latest != actual) {
                // Equal numbers were handled above, so this is true only when latest is strictly
                // greater; a local number above the latest falls to the else branch and still gets
                // the up-to-date message.
                if (latest >= actual) {
                    Bukkit.getServer().getConsoleSender()
                            .sendMessage(ChatColor.RED + "New version available of LockLogin ( " + new GetLatestVersion().getVersionString() + " )");
                    Bukkit.getServer().getConsoleSender()
                            .sendMessage(ChatColor.RED + "Download it from https://www.spigotmc.org/resources/locklogin.75156/");
                } else {
                    Bukkit.getServer().getConsoleSender()
                            .sendMessage(ChatColor.GREEN + "You are using the latest version of LockLogin ( " + latest + " )");
                }
            } else {
                Bukkit.getServer().getConsoleSender()
                        .sendMessage(ChatColor.GREEN + "You are using the latest version of LockLogin ( " + latest + " )");
            }
        } else if (isBungee == true) {
            if (latest != actual) {
                if (latest >= actual) {
                    // On the proxy, messages go through a Server wrapper around the proxy of the
                    // Main instance instead of a console sender.
                    new Server(new Main().getInst().getProxy())
                            .Message(net.md_5.bungee.api.ChatColor.RED + "New version available of LockLogin ( " + new GetLatestVersion().getVersionString() + " )");
                    new Server(new Main().getInst().getProxy())
                            .Message(net.md_5.bungee.api.ChatColor.RED + "Download it from https://www.spigotmc.org/resources/locklogin.75156/");
                } else {
                    new Server(new Main().getInst().getProxy())
                            .Message(net.md_5.bungee.api.ChatColor.GREEN + "You are using the latest version of LockLogin ( " + latest + " )");
                }
            } else {
                new Server(new Main().getInst().getProxy())
                        .Message(net.md_5.bungee.api.ChatColor.GREEN + "You are using the latest version of LockLogin ( " + latest + " )");
            }
        }
    }
}
