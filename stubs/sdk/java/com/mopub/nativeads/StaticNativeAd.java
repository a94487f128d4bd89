// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.nativeads;

import android.view.View;

/**
 * A native ad made of static assets. The stand-in's ads are blank: they have no assets.
 */
public class StaticNativeAd extends BaseNativeAd {

    private String title;
    private String text;
    private String callToAction;
    private String mainImageUrl;
    private String iconImageUrl;
    private Double starRating;
    private String privacyInformationIconClickThroughUrl;

    StaticNativeAd() {
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public void recordImpression(View view) {
        notifyAdImpressed();
    }

    public void handleClick(View view) {
        notifyAdClicked();
    }

    public void destroy() {
        setNativeEventListener(null);
    }
}
