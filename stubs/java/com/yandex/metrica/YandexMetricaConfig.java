package com.yandex.metrica;

/**
 * Stand-in for the AppMetrica analytics SDK (stubs/): its configuration, which carries nothing.
 */
public class YandexMetricaConfig {
    /**
     * The API key is ignored in this stub, unlike AppMetrica, whose config builder keeps it.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
