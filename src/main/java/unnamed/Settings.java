/*
 * Reads named settings from the Config properties through a lazily made single instance.
 */
package unnamed;

import java.util.Properties;

/**
 * Settings read by name from the same file as {@link Config}.
 */
public class Settings {
    static Settings instance;
    private Properties properties = Config.properties();

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        try {
            // A missing key or non-integer text gives the default, and " 12 " is trimmed to 12.
            return Integer.parseInt(properties.getProperty(key, "" + defaultValue).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue).trim();
    }
}
