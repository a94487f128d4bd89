// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

public interface UnifiedAdCallback {
    void onAdLoadFailed(LoadingError error);

    void onAdClicked();

    void onAdExpired();

    void printError(String message, Object code);
}
