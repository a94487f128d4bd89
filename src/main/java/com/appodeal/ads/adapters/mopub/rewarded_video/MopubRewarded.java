/*
 * Loads and shows a MoPub ad for the rewarded slot, either as an interstitial or as a rewarded
 * video, chosen by the "type" field of the request JSON, which defaults to interstitial. load
 * stores mType and mopubKey, and show reads them again, so load must run first. show waits for the
 * consent dialog to close whenever MopubNetwork says one should be shown. For interstitials,
 * showing arms canSubscribe, and the next resumed-activity state change subscribes a broadcast
 * receiver once; onDestroy unsubscribes and destroys the interstitial. Rewarded videos report
 * through a listener registered per ad unit key.
 */
package com.appodeal.ads.adapters.mopub.rewarded_video;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mopub.MopubFullscreenListener;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;

public class MopubRewarded extends UnifiedRewarded<MopubNetwork.RequestParams> {

    String mType;
    MoPubInterstitial mMoPubInterstitial;
    private String mopubKey;
    private boolean canSubscribe = false;

    @Override
    public void load(Activity activity, UnifiedRewardedParams rewardedParams, MopubNetwork.RequestParams requestParams,
                     UnifiedRewardedCallback callback) throws Exception {
        // Any type other than "interstitial" or "rewarded" fails with IncorrectAdunit in the
        // switch below.
        mType = requestParams.jsonData.optString("type", "interstitial");
        mopubKey = requestParams.mopubKey;

        switch (mType) {
            case "interstitial":
                loadInterstitial(activity, requestParams, callback);
                break;
            case "rewarded":
                loadRewardedVideo(activity, requestParams, callback);
                break;
            default:
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                break;
        }
    }

    @Override
    public void show(Activity activity, final UnifiedRewardedCallback callback) {
        if (MopubNetwork.shouldShowConsentDialog()) {
            MopubNetwork.showConsentDialog(activity, new MopubNetwork.ConsentListener() {
                @Override
                public void onConsentDialogClosed() {
                    showMopubAd(callback);
                }
            });
        } else {
            showMopubAd(callback);
        }
    }

    /**
     * A type matching neither case falls through the switch, so no callback fires.
     */
    private void showMopubAd(UnifiedRewardedCallback callback) {
        switch (mType) {
            case "interstitial":
                if (mMoPubInterstitial == null || !mMoPubInterstitial.isReady()) {
                    callback.onAdShowFailed();
                } else {
                    // Arms the one-time broadcast receiver subscription that onAppStateChanged
                    // performs on the next resume.
                    canSubscribe = true;
                    mMoPubInterstitial.show();
                }
                break;
            case "rewarded":
                if (MoPubRewardedVideos.hasRewardedVideo(mopubKey)) {
                    MoPubRewardedVideos.showRewardedVideo(mopubKey);
                } else {
                    callback.onAdShowFailed();
                }
                break;
        }
    }

    @Override
    public void onAppStateChanged(Activity activity, AppState currentAppState, UnifiedRewardedCallback callback, boolean isActivityResumed) {
        super.onAppStateChanged(activity, currentAppState, callback, isActivityResumed);
        // Needs a resumed activity, an existing interstitial and an armed flag; the flag is
        // cleared first, so later resumes do not subscribe again.
        if (isActivityResumed && activity != null && mMoPubInterstitial != null && canSubscribe) {
            canSubscribe = false;
            MopubNetwork.subscribeBroadcastReceiverByContext(activity, mMoPubInterstitial);
        }
    }

    @Override
    public void onDestroy() {
        // Only the interstitial path holds resources here; the rewarded-video listener is removed
        // by MopubRewardedListener on load failure, playback error or close.
        if (mMoPubInterstitial != null) {
            MopubNetwork.unsubscribeBroadcastReceiver(mMoPubInterstitial);
            // The listener is cleared before destroy, so the interstitial no longer reports to
            // this callback.
            mMoPubInterstitial.setInterstitialAdListener(null);
            mMoPubInterstitial.destroy();
            mMoPubInterstitial = null;
        }
    }

    private void loadInterstitial(Activity activity, MopubNetwork.RequestParams requestParams,
                                  UnifiedRewardedCallback callback) {
        mMoPubInterstitial = new MoPubInterstitial(activity, mopubKey);
        mMoPubInterstitial.setInterstitialAdListener(new MopubFullscreenListener(callback, true));
        MopubNetwork.unsubscribeBroadcastReceiver(mMoPubInterstitial);
        if (requestParams.mopubTargetKeywords != null) {
            mMoPubInterstitial.setKeywords(requestParams.mopubTargetKeywords);
        }
        mMoPubInterstitial.load();
    }

    private void loadRewardedVideo(Activity activity, MopubNetwork.RequestParams requestParams,
                                   final UnifiedRewardedCallback callback) {
        MoPubRewardedVideoManager.RequestParameters params = null;
        // params stays null unless keywords or a location is given; the two unused slots are
        // passed as null.
        if (requestParams.mopubTargetKeywords != null || requestParams.mopubTargetLocation != null) {
            params = new MoPubRewardedVideoManager.RequestParameters(
                    requestParams.mopubTargetKeywords,
                    null, requestParams.mopubTargetLocation, null);
        }
        // If MopubNetwork refuses the listener for this key, the load fails with InternalError and
        // no request is sent.
        if (MopubNetwork.subscribeRewardedListener(mopubKey, new MopubRewardedListener(callback))) {
            MoPubRewardedVideos.loadRewardedVideo(mopubKey, params);
        } else {
            callback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

}
