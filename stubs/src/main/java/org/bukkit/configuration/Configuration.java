// Stand-in for the Bukkit API: the configuration work is handed on to bspfsystems' yamlconfiguration.
package org.bukkit.configuration;

import java.util.Set;

public class Configuration {
    protected final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    protected Configuration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    public Object get(String path) {
        return yaml.get(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public Set<String> getKeys(boolean deep) {
        return yaml.getKeys(deep);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    /**
     * A null argument fails here on defaults.yaml, whereas Bukkit rejects null defaults with an
     * IllegalArgumentException.
     */
    public void setDefaults(Configuration defaults) {
        yaml.setDefaults(defaults.yaml);
    }

    public Options options() {
        return new Options();
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            yaml.getOptions().setCopyDefaults(value);
            return this;
        }
    }
}
