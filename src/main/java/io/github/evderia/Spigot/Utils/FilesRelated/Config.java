/*
 * Answers which supported language code config.yml's Lang holds: en, es or zh, matched without
 * regard to case.
 */
package io.github.evderia.Spigot.Utils.FilesRelated;

/**
 * The language chosen by the Lang key of config.yml.
 */
public class Config {
    /**
     * Read once per instance. String.valueOf turns a null from getString into the text "null", so
     * every check then gives false instead of throwing.
     */
    private final String lang = String.valueOf(new ConfigFile().getCfg().getString("Lang"));

    public boolean isEnglish() {
        return lang.equalsIgnoreCase("en");
    }

    public boolean isSpanish() {
        return lang.equalsIgnoreCase("es");
    }

    public boolean isSimplifiedChinese() {
        return lang.equalsIgnoreCase("zh");
    }

    public boolean langValid() {
        return isEnglish() || isSpanish() || isSimplifiedChinese();
    }
}
