// Stand-in for Yandex Metrica (not served by any registry here): only the members this project calls.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/** Activation is accepted; nothing is tracked or sent. */
public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
