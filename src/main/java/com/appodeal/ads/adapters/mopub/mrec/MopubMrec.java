/*
 * Loads one fixed-size (HEIGHT_250) MoPub view and reports its events through MopubMrecListener.
 * load must run first: it sets adView and the weak activity reference used by the show, hide,
 * state-change and destroy methods. The shared isBroadcastSubscribed flag guards each
 * MopubNetwork.subscribeBroadcastReceiverByContext call, and hide, pause and destroy unsubscribe
 * and clear it.
 */
package com.appodeal.ads.adapters.mopub.mrec;

import android.app.Activity;

import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.utils.app.AppState;
import com.mopub.mobileads.MoPubView;

import java.lang.ref.WeakReference;

public class MopubMrec extends UnifiedMrec<MopubNetwork.RequestParams> {

    /**
     * Held weakly so onShow can subscribe against the latest activity; load and non-initial state
     * changes replace it.
     */
    private WeakReference<Activity> activityReference;

    private MoPubView adView;
    private boolean isBroadcastSubscribed;

    @Override
    public void load(Activity activity,
                     UnifiedMrecParams bannerParams,
                     MopubNetwork.RequestParams requestParams,
                     UnifiedMrecCallback callback) throws Exception {
        activityReference = new WeakReference<>(activity);

        adView = new MoPubView(activity);
        adView.setAdUnitId(requestParams.mopubKey);
        // The size is fixed and nothing in request JSON or params limits is checked, so load
        // itself never calls a failure callback.
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);

        adView.setAutorefreshEnabled(false);
        adView.setBannerAdListener(new MopubMrecListener(callback));

        // Unsubscribed right after creation and before loadAd, without setting the flag;
        // subscribing waits for onShow or a resume.
        MopubNetwork.unsubscribeBroadcastReceiver(adView);

        if (requestParams.mopubTargetKeywords != null) {
            adView.setKeywords(requestParams.mopubTargetKeywords);
        }
        adView.loadAd();
    }

    @Override
    public void onAppStateChanged(Activity activity,
                                  AppState state,
                                  UnifiedMrecCallback callback,
                                  boolean isInitial) {
        super.onAppStateChanged(activity, state, callback, isInitial);

        // Initial notifications and a null activity are ignored.
        if (!isInitial
                && activity != null) {
            activityReference = new WeakReference<>(activity);

            // Resumed subscribes only when a view exists and no subscription is recorded, while
            // Paused always unsubscribes and clears the flag.
            if (state == AppState.Resumed) {
                if (adView != null && !isBroadcastSubscribed) {
                    isBroadcastSubscribed = true;
                    MopubNetwork.subscribeBroadcastReceiverByContext(activity, adView);
                }
            } else if (state == AppState.Paused) {
                MopubNetwork.unsubscribeBroadcastReceiver(adView);
                isBroadcastSubscribed = false;
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        if (adView != null
                && !isBroadcastSubscribed) {
            // If the weak reference has been cleared, nothing is subscribed and the flag stays
            // false.
            if (activityReference != null
                    && activityReference.get() != null) {
                isBroadcastSubscribed = true;
                MopubNetwork.subscribeBroadcastReceiverByContext(activityReference.get(), adView);
            }
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Clearing the flag lets a later onShow subscribe again.
        MopubNetwork.unsubscribeBroadcastReceiver(adView);
        isBroadcastSubscribed = false;
    }

    @Override
    public void onDestroy() {
        // The listener is detached before destroy, and nulling the field makes later lifecycle
        // calls skip their subscribe branches.
        if (adView != null) {
            MopubNetwork.unsubscribeBroadcastReceiver(adView);
            isBroadcastSubscribed = false;
            adView.setBannerAdListener(null);
            adView.destroy();
            adView = null;
        }
    }
}
