/*
 * Loads a MoPub interstitial whose events reach the callback through MopubFullscreenListener, and
 * shows it once loaded. When MopubNetwork asks for consent, the consent dialog is shown first and
 * the ad follows when it closes. The canSubscribe flag, set when show is actually called on the
 * interstitial, lets the next initial app-state notification subscribe the interstitial once
 * through MopubNetwork. onDestroy unsubscribes and releases the ad, so load must run again before
 * another show.
 */
package com.appodeal.ads.adapters.mopub.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.mopub.MopubFullscreenListener;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitial extends UnifiedInterstitial<MopubNetwork.RequestParams> {

    private MoPubInterstitial moPubInterstitial;
    /**
     * True from a real show call until an initial state notification with a non-null activity uses
     * it up.
     */
    private boolean canSubscribe = false;

    @Override
    public void load(Activity activity,
                     UnifiedInterstitialParams interstitialParams,
                     MopubNetwork.RequestParams requestParams,
                     UnifiedInterstitialCallback callback) throws Exception {
        moPubInterstitial = new MoPubInterstitial(activity, requestParams.mopubKey);
        moPubInterstitial.setInterstitialAdListener(new MopubFullscreenListener(callback, false));
        // Unsubscribed right after creation and before load; subscribing is left to
        // onAppStateChanged after a show.
        MopubNetwork.unsubscribeBroadcastReceiver(moPubInterstitial);
        if (requestParams.mopubTargetKeywords != null) {
            moPubInterstitial.setKeywords(requestParams.mopubTargetKeywords);
        }
        moPubInterstitial.load();
    }

    @Override
    public void show(Activity activity,
                     final UnifiedInterstitialCallback callback) {
        // With a dialog, showAd runs only from onConsentDialogClosed, using the same callback, so
        // nothing is shown while the dialog is open.
        if (MopubNetwork.shouldShowConsentDialog()) {
            MopubNetwork.showConsentDialog(activity, new MopubNetwork.ConsentListener() {
                @Override
                public void onConsentDialogClosed() {
                    showAd(callback);
                }
            });
        } else {
            showAd(callback);
        }
    }

    private void showAd(final UnifiedInterstitialCallback callback) {
        // A missing ad, whether never loaded or already destroyed, or one that is not ready,
        // reports onAdShowFailed and leaves canSubscribe unchanged.
        if (moPubInterstitial != null && moPubInterstitial.isReady()) {
            canSubscribe = true;
            moPubInterstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onAppStateChanged(Activity activity, AppState state, UnifiedInterstitialCallback callback, boolean isInitial) {
        super.onAppStateChanged(activity, state, callback, isInitial);
        // Only initial notifications with a non-null activity are acted on, and the state value
        // itself is not checked.
        if (isInitial
                && activity != null) {
            // Subscribe only once, after the ad has been shown
            if (moPubInterstitial != null && canSubscribe) {
                canSubscribe = false;
                MopubNetwork.subscribeBroadcastReceiverByContext(activity, moPubInterstitial);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is detached before destroy so teardown does not reach the callback, and
        // nulling the field makes any later showAd report a show failure.
        if (moPubInterstitial != null) {
            MopubNetwork.unsubscribeBroadcastReceiver(moPubInterstitial);
            moPubInterstitial.setInterstitialAdListener(null);
            moPubInterstitial.destroy();
            moPubInterstitial = null;
        }
    }
}
