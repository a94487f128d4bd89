// Stand-in for Play Core 1.x in-app update (not served by any registry here): only the members this project calls.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
