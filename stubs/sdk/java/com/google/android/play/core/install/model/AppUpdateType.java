// Stand-in for Play Core 1.x in-app update (not served by any registry here): only the members this project calls.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;

    private AppUpdateType() {
    }
}
