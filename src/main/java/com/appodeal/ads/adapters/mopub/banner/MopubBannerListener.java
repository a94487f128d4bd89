/*
 * Turns MoPub banner events into calls on the UnifiedBannerCallback it is given. A load passes the
 * view together with its ad width and height, and a click is forwarded, while expand and collapse
 * are ignored.
 */
package com.appodeal.ads.adapters.mopub.banner;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MopubBannerListener implements MoPubView.BannerAdListener {

    private UnifiedBannerCallback callback;

    MopubBannerListener(UnifiedBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(MoPubView mopubView) {
        callback.onAdLoaded(mopubView, mopubView.getAdWidth(), mopubView.getAdHeight());
    }

    @Override
    public void onBannerFailed(MoPubView mopubView, MoPubErrorCode moPubErrorCode) {
        // The view is destroyed before any callback fires, for every error code including null.
        mopubView.destroy();
        // EXPIRED is reported as expiry, not as a load failure. Any other non-null code has its
        // text and int code printed first, and every non-expiry case then ends with onAdLoadFailed
        // and a null LoadingError.
        if (moPubErrorCode == MoPubErrorCode.EXPIRED) {
            callback.onAdExpired();
        } else {
            if (moPubErrorCode != null) {
                callback.printError(moPubErrorCode.toString(), moPubErrorCode.getIntCode());
            }
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onBannerClicked(MoPubView mopubView) {
        callback.onAdClicked();
    }

    @Override
    public void onBannerExpanded(MoPubView mopubView) { }

    @Override
    public void onBannerCollapsed(MoPubView mopubView) { }
}
