/*
 * Runs when the application object is created. It activates the Yandex AppMetrica SDK with a
 * config built from a key string, then turns on automatic tracking of activity events, so
 * activation comes before tracking is enabled.
 */
package com.selmebex.remaster;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class AppMetrica extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Создание расширенной конфигурации библиотеки
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");

        // Инициализация AppMetrica SDK
        YandexMetrica.activate(getApplicationContext(), configBuilder.build());

        // Отслеживание активности пользователей
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
