// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import android.view.View;

public interface UnifiedBannerCallback extends UnifiedAdCallback {
    void onAdLoaded(View adView, int width, int height);
}
