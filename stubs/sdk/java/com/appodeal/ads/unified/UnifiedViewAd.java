// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

/**
 * An ad shown inside a view: Appodeal tells it when the view is shown and hidden.
 */
public abstract class UnifiedViewAd<AdParams, AdCallback, RequestParams>
        extends UnifiedAd<AdParams, AdCallback, RequestParams> {

    public void onShow() {
    }

    public void onHide() {
    }
}
