/*
 * Turns each MoPub interstitial event into the matching call on the Appodeal fullscreen callback
 * it was built with. Load, show and click events are passed through one to one. Failures are
 * sorted by error code into expiry, no fill, timeout or internal error before being reported.
 */
package com.appodeal.ads.adapters.mopub;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Forwards MoPub interstitial events to an Appodeal fullscreen callback. A rewarded placement also
 * reports the ad finished before it reports it closed.
 */
public class MopubFullscreenListener implements MoPubInterstitial.InterstitialAdListener {

    private final UnifiedFullscreenAdCallback callback;
    private final boolean isRewarded;

    public MopubFullscreenListener(UnifiedFullscreenAdCallback callback, boolean isRewarded) {
        this.callback = callback;
        this.isRewarded = isRewarded;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        callback.onAdLoaded();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // An expired ad is reported only through onAdExpired, so it is neither printed nor counted
        // as a failed load.
        if (errorCode == MoPubErrorCode.EXPIRED) {
            callback.onAdExpired();
            return;
        }
        // A null code skips printing but still fails the load, and toLoadingError turns it into
        // InternalError.
        if (errorCode != null) {
            callback.printError(errorCode.toString(), errorCode.getIntCode());
        }
        callback.onAdLoadFailed(toLoadingError(errorCode));
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        callback.onAdClicked();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (isRewarded) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    /**
     * WARMUP counts as no fill alongside NO_FILL. For example, NETWORK_TIMEOUT gives TimeoutError,
     * and any other code, null included, gives InternalError.
     */
    private static LoadingError toLoadingError(MoPubErrorCode errorCode) {
        if (errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.WARMUP) {
            return LoadingError.NoFill;
        }
        if (errorCode == MoPubErrorCode.NETWORK_TIMEOUT) {
            return LoadingError.TimeoutError;
        }
        return LoadingError.InternalError;
    }
}
