package io.super_.cart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's component container (Firebase's): one instance per component class, the crash recorder
 * registered from the start.
 */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ComponentRegistry() {
        register(CrashRecorder.class, new CrashRecorder(new CrashCore(new CrashController())));
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The component of that class, or null when none is registered. */
    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }
}
