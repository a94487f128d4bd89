// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;

/**
 * An ad of one network as Appodeal drives it: load, app state changes, destroy.
 */
public abstract class UnifiedAd<AdParams, AdCallback, RequestParams> {

    public abstract void load(Activity activity,
                              AdParams adParams,
                              RequestParams requestParams,
                              AdCallback callback) throws Exception;

    public void onAppStateChanged(Activity activity, AppState state, AdCallback callback, boolean isInitial) {
    }

    public abstract void onDestroy();
}
