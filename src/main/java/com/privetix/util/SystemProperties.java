package com.privetix.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system's build properties, read from build.prop in the system folder.
 */
public class SystemProperties {

    private final Properties properties = new Properties();

    private SystemProperties() throws IOException {
        try (InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    /**
     * @throws IOException when build.prop cannot be read
     */
    public static SystemProperties newInstance() throws IOException {
        return new SystemProperties();
    }

    public boolean containsKey(String name) {
        return properties.containsKey(name);
    }

    /**
     * @return null when the property is not set
     */
    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
