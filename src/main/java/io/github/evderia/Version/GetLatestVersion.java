package io.github.evderia.Version;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the published version from SpigotMC, or from the URL in the system property
 * security.version.url when it is set.
 */
public class GetLatestVersion {
    private static final String SPIGOT_URL = "https://api.spigotmc.org/legacy/update.php?resource=75156";

    private String read() throws IOException {
        // When the property is set, it replaces the SpigotMC address; the tests point it at a
        // local file.
        URL url = new URL(System.getProperty("security.version.url", SPIGOT_URL));
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            // Only the first line is read, with surrounding blanks trimmed.
            return reader.readLine().trim();
        }
    }

    public String getVersionString() {
        try {
            return read();
        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null on any read failure and must check for it.
            return null;
        }
    }

    public int GetLatest() throws IOException {
        // Dots and letters are dropped before parsing, so "1.0.1" compares as 101.
        return Integer.parseInt(read().replace(".", "").replaceAll("[A-z]", ""));
    }
}
