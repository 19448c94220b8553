// Stand-in for Firebase Remote Config under the app's name for it: values come from remote_config.properties in stubs/.
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class c_2 {
    private static final c_2 instance = new c_2();
    private final Properties values = new Properties();

    private c_2() {
        try (InputStream in = c_2.class.getResourceAsStream("/remote_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static c_2 b() {
        return instance;
    }

    /** The value for the key, or "" when there is none, as the real service answers. */
    public String b(String key) {
        return values.getProperty(key, "");
    }
}
