/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica;

import java.util.Objects;

/** The settings passed to YandexMetrica.activate. The app sets only the API key. */
public final class YandexMetricaConfig {

    private final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {

        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = Objects.requireNonNull(apiKey, "apiKey");
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
