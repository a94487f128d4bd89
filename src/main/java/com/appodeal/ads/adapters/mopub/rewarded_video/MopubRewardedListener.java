/*
 * Translates MoPub rewarded-video events into UnifiedRewardedCallback calls for one load. Load
 * failure, playback error and close also unsubscribe the listener that MopubRewarded registered
 * for the ad unit ID.
 */
package com.appodeal.ads.adapters.mopub.rewarded_video;

import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

class MopubRewardedListener implements MoPubRewardedVideoListener {

    private final UnifiedRewardedCallback callback;

    MopubRewardedListener(UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        callback.onAdLoaded();
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        MopubNetwork.unsubscribeRewardedListener(adUnitId);
        // The MoPub error is logged with its name and numeric code, and the load failure is then
        // reported with a null LoadingError.
        callback.printError(errorCode.toString(), errorCode.getIntCode());
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        // The start of playback is what counts as the ad being shown.
        callback.onAdShown();
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
        MopubNetwork.unsubscribeRewardedListener(adUnitId);
        callback.onAdShowFailed();
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        callback.onAdClicked();
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        // Completion maps to onAdFinished; the reward and the set of ad unit IDs are not used.
        callback.onAdFinished();
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        MopubNetwork.unsubscribeRewardedListener(adUnitId);
        callback.onAdClosed();
    }

}
