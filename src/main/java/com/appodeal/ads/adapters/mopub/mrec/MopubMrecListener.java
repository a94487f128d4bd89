/*
 * Turns MoPub view events into calls on the UnifiedMrecCallback it is given. A load passes only
 * the view, with no size, and a click is forwarded, while expand and collapse are ignored.
 */
package com.appodeal.ads.adapters.mopub.mrec;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MopubMrecListener implements MoPubView.BannerAdListener {

    private final UnifiedMrecCallback callback;

    MopubMrecListener(UnifiedMrecCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(MoPubView mopubView) {
        callback.onAdLoaded(mopubView);
    }

    @Override
    public void onBannerFailed(MoPubView mopubView, MoPubErrorCode moPubErrorCode) {
        // The view is destroyed before any callback, for every error code including null.
        mopubView.destroy();
        // EXPIRED is reported as expiry. Any other non-null code is printed with its text and int
        // code, and every non-expiry case then reports onAdLoadFailed with a null LoadingError.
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
