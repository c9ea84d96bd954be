// Stand-in for the Bukkit API: the configuration work is handed on to bspfsystems' yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.Configuration;

public class FileConfiguration extends Configuration {
    protected FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        super(yaml);
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }
}
