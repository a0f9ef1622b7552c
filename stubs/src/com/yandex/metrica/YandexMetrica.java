/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Nothing is sent anywhere. activate records the config, enableActivityAutoTracking records the
 * application, and reportEvent appends the event to an in-memory list.
 */
public final class YandexMetrica {

    private static final List<ReportedEvent> reportedEvents = new ArrayList<>();
    private static YandexMetricaConfig config;
    private static Application autoTrackedApplication;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        Objects.requireNonNull(context, "context");
        YandexMetrica.config = Objects.requireNonNull(config, "config");
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        autoTrackedApplication = Objects.requireNonNull(application, "application");
    }

    /**
     * Records the event with a copy of its attributes, whether or not activate has been called. A
     * null map is recorded as an empty one.
     */
    public static synchronized void reportEvent(String eventName, Map<String, Object> attributes) {
        Objects.requireNonNull(eventName, "eventName");
        reportedEvents.add(new ReportedEvent(eventName, attributes));
    }

    /** One reportEvent call. */
    public static final class ReportedEvent {

        private final String name;
        private final Map<String, Object> attributes;

        ReportedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes == null
                    ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }
}
