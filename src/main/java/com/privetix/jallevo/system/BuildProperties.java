package com.privetix.jallevo.system;

import java.lang.reflect.Method;

/**
 * The device's system properties, read through the platform (newer Android versions do not let
 * apps read build.prop).
 */
public class BuildProperties {

    private final Method get;

    private BuildProperties() {
        Method method = null;
        try {
            method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        } catch (ReflectiveOperationException e) {
            // no property can be read
        }
        get = method;
    }

    public static BuildProperties newInstance() {
        return new BuildProperties();
    }

    public boolean containsKey(String key) {
        String value = getProperty(key);
        return value != null && !value.isEmpty();
    }

    /**
     * @return null when the property cannot be read, "" when it is not set
     */
    public String getProperty(String key) {
        if (get == null) {
            return null;
        }
        try {
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
