package com.privetix.base.locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide services, found by the interface they are registered under.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * @return null when nothing is registered under the type
     */
    public static Object getService(Class<?> type) {
        return services.get(type);
    }
}
