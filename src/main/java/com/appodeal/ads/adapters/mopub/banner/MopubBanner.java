/*
 * Loads one MoPub banner view and reports its events to the callback through MopubBannerListener.
 * The width and height come from the request JSON and must be exactly 320 by 50, or 728 by 90 when
 * a leaderboard is wanted. load must run first: it sets bannerView and the weak activity reference
 * that the show, hide, state-change and destroy methods use. The isBroadcastSubscribed flag is
 * shared by those methods and guards each call to
 * MopubNetwork.subscribeBroadcastReceiverByContext, so it is not repeated until a hide, pause or
 * destroy clears the flag.
 */
package com.appodeal.ads.adapters.mopub.banner;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubView;

import java.lang.ref.WeakReference;

public class MopubBanner extends UnifiedBanner<MopubNetwork.RequestParams> {

    /**
     * Held weakly so onShow can subscribe against the latest activity without keeping it alive;
     * load and every non-initial state change replace it.
     */
    private WeakReference<Activity> activityReference;

    private MoPubView bannerView;
    private boolean isBroadcastSubscribed;

    @Override
    public void load(Activity activity,
                     UnifiedBannerParams bannerParams,
                     MopubNetwork.RequestParams requestParams,
                     UnifiedBannerCallback callback) throws Exception {
        activityReference = new WeakReference<>(activity);
        
        // Both values default to 320 by 50 when the JSON has no such key.
        final int width = requestParams.jsonData.optInt("width", 320);
        final int height = requestParams.jsonData.optInt("height", 50);
        
        // Sizes that exceed the limits the params report for this activity fail before any view is
        // created.
        if (width > bannerParams.getMaxWidth(activity) || height > bannerParams.getMaxHeight(activity)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        bannerView = new MoPubView(activity);
        bannerView.setAdUnitId(requestParams.mopubKey);
        
        // Only two exact sizes pass, e.g. 728 by 90 without a leaderboard request falls through to
        // the failure branch. On that branch the view is already created and keyed but loadAd is
        // never reached.
        if (bannerParams.needLeaderBoard(activity) && width == 728 && height == 90) {
            bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_90);
        } else if (width == 320 && height == 50) {
            bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        } else {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        bannerView.setAutorefreshEnabled(false);
        bannerView.setBannerAdListener(new MopubBannerListener(callback));

        // Unsubscribed right after creation and before loadAd, without touching the flag;
        // subscribing waits for onShow or a resume.
        MopubNetwork.unsubscribeBroadcastReceiver(bannerView);

        if (requestParams.mopubTargetKeywords != null) {
            bannerView.setKeywords(requestParams.mopubTargetKeywords);
        }
        bannerView.loadAd();
    }

    @Override
    public void onAppStateChanged(Activity activity,
                                  AppState state,
                                  UnifiedBannerCallback callback,
                                  boolean isInitial) {
        super.onAppStateChanged(activity, state, callback, isInitial);

        // Initial notifications are ignored, and so is a null activity; only later changes refresh
        // the reference and toggle the subscription.
        if (!isInitial
                && activity != null) {
            activityReference = new WeakReference<>(activity);

            // Resumed subscribes only if a view exists and no subscription is recorded, while
            // Paused always unsubscribes and clears the flag so the next resume or show can
            // subscribe again.
            if (state == AppState.Resumed) {
                if (bannerView != null && !isBroadcastSubscribed) {
                    isBroadcastSubscribed = true;
                    MopubNetwork.subscribeBroadcastReceiverByContext(activity, bannerView);
                }
            } else if (state == AppState.Paused) {
                MopubNetwork.unsubscribeBroadcastReceiver(bannerView);
                isBroadcastSubscribed = false;
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        if (bannerView != null
                && !isBroadcastSubscribed) {
            // If the weak reference has been cleared, nothing is subscribed and the flag stays
            // false.
            if (activityReference != null
                    && activityReference.get() != null) {
                isBroadcastSubscribed = true;
                MopubNetwork.subscribeBroadcastReceiverByContext(activityReference.get(), bannerView);
            }
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Clearing the flag here lets a later onShow subscribe again.
        MopubNetwork.unsubscribeBroadcastReceiver(bannerView);
        isBroadcastSubscribed = false;
    }

    @Override
    public void onDestroy() {
        // Detaching the listener before destroy keeps teardown from reaching the callback, and
        // nulling the field makes later lifecycle calls skip their subscribe branches.
        if (bannerView != null) {
            MopubNetwork.unsubscribeBroadcastReceiver(bannerView);
            isBroadcastSubscribed = false;
            bannerView.setBannerAdListener(null);
            bannerView.destroy();
            bannerView = null;
        }
    }
}
