// Stand-in for Firebase Remote Config: values come from remote_config.properties in stubs/.
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** The value for the key, or "" when there is none, as the real service answers. */
    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
