// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import android.content.Context;
import android.view.View;

/**
 * A loaded native ad: its assets, and the hooks Appodeal calls on click, impression and destroy.
 */
public abstract class UnifiedNativeAd {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String imageUrl;
    private final String iconUrl;
    private final Float rating;

    public UnifiedNativeAd(String title, String description, String callToAction,
                           String imageUrl, String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public void onAdClick(View view) {
    }

    public void onAdImpression(View view) {
    }

    /**
     * The network's own mark (e.g. its privacy icon), or null when it has none.
     */
    public View obtainProviderView(Context context) {
        return null;
    }

    public void onDestroy() {
    }
}
