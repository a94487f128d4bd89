package com.appodeal.ads.adapters.mopub;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * What the MoPub adapters share: their request parameters, the consent dialog, the rewarded video
 * listeners (MoPub has a single one for all ad units) and the screen-state receivers of the ads.
 */
public class MopubNetwork {

    /**
     * Parameters of one request: the ad unit's JSON from Appodeal, the MoPub ad unit id and the
     * optional targeting.
     */
    public static final class RequestParams {
        public final JSONObject jsonData;
        public final String mopubKey;
        public final String mopubTargetKeywords;
        public final Location mopubTargetLocation;

        public RequestParams(JSONObject jsonData,
                             String mopubKey,
                             String mopubTargetKeywords,
                             Location mopubTargetLocation) {
            this.jsonData = jsonData;
            this.mopubKey = mopubKey;
            this.mopubTargetKeywords = mopubTargetKeywords;
            this.mopubTargetLocation = mopubTargetLocation;
        }
    }

    public interface ConsentListener {
        void onConsentDialogClosed();
    }

    /**
     * One listener per ad unit; MoPub's single rewarded listener hands each event to the one
     * registered for its ad unit.
     */
    private static final Map<String, MoPubRewardedVideoListener> rewardedListeners = new HashMap<>();

    /**
     * One shared dispatcher looks up the listener registered for the event's ad unit. An event for
     * a unit with no listener is dropped.
     */
    private static final MoPubRewardedVideoListener rewardedDispatcher = new MoPubRewardedVideoListener() {
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadFailure(adUnitId, errorCode);
            }
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoPlaybackError(adUnitId, errorCode);
            }
        }

        @Override
        public void onRewardedVideoClicked(String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoClicked(adUnitId);
            }
        }

        // Completion names a set of ad units. Each registered listener among them gets the call
        // with the whole set, so one listener registered for two of those units hears it twice.
        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            for (String adUnitId : adUnitIds) {
                MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
                if (listener != null) {
                    listener.onRewardedVideoCompleted(adUnitIds, reward);
                }
            }
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            MoPubRewardedVideoListener listener = rewardedListeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoClosed(adUnitId);
            }
        }
    };

    /**
     * Screen-state receivers, one per ad object, with the context each is registered on.
     */
    private static final Map<Object, ScreenStateReceiver> broadcastReceivers = new HashMap<>();

    /**
     * True when MoPub has been initialised and wants the user's consent first.
     */
    public static boolean shouldShowConsentDialog() {
        PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        return manager != null && manager.shouldShowConsentDialog();
    }

    /**
     * Loads and shows MoPub's consent dialog. The listener hears once when the user has answered,
     * or at once if the dialog cannot be loaded or shown.
     */
    public static void showConsentDialog(Activity activity, final ConsentListener listener) {
        final PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        // Without a manager there is no dialog to wait for, so the caller goes on at once.
        if (manager == null) {
            listener.onConsentDialogClosed();
            return;
        }
        manager.loadConsentDialog(new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoaded() {
                // The dialog closes when the user answers, which changes the consent status.
                ConsentStatusChangeListener statusListener = new ConsentStatusChangeListener() {
                    @Override
                    public void onConsentStateChange(ConsentStatus oldConsentStatus,
                                                     ConsentStatus newConsentStatus,
                                                     boolean canCollectPersonalInformation) {
                        // Unsubscribing before calling back means the listener hears only the
                        // first status change.
                        manager.unsubscribeConsentStatusChangeListener(this);
                        listener.onConsentDialogClosed();
                    }
                };
                manager.subscribeConsentStatusChangeListener(statusListener);
                // If the dialog is not shown, no status change will come. The subscription is
                // dropped and the listener is told straight away.
                if (!manager.showConsentDialog()) {
                    manager.unsubscribeConsentStatusChangeListener(statusListener);
                    listener.onConsentDialogClosed();
                }
            }

            @Override
            public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                listener.onConsentDialogClosed();
            }
        });
    }

    /**
     * Registers the listener for the ad unit. Refused (false) while another listener holds it.
     */
    public static boolean subscribeRewardedListener(String adUnitId, MoPubRewardedVideoListener listener) {
        // The check is on the key alone, so the same listener subscribing twice for one unit is
        // refused as well. Only unsubscribeRewardedListener frees the unit.
        if (rewardedListeners.containsKey(adUnitId)) {
            return false;
        }
        rewardedListeners.put(adUnitId, listener);
        // The same dispatcher object is set again on every subscribe.
        MoPubRewardedVideos.setRewardedVideoListener(rewardedDispatcher);
        return true;
    }

    /**
     * Frees the ad unit for a new listener. Does nothing if no listener holds it.
     */
    public static void unsubscribeRewardedListener(String adUnitId) {
        rewardedListeners.remove(adUnitId);
    }

    /**
     * Registers the ad's screen-state receiver on the context. Does nothing if the ad already has
     * one registered.
     */
    public static void subscribeBroadcastReceiverByContext(Context context, Object ad) {
        // Keyed by the ad object itself, so each ad has at most one receiver.
        if (broadcastReceivers.containsKey(ad)) {
            return;
        }
        ScreenStateReceiver receiver = new ScreenStateReceiver(context, ad);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        // The receiver is stored only after registration succeeds, so a throwing registerReceiver
        // leaves nothing behind.
        broadcastReceivers.put(ad, receiver);
    }

    /**
     * Unregisters the ad's receiver. Does nothing if it has none.
     */
    public static void unsubscribeBroadcastReceiver(Object ad) {
        ScreenStateReceiver receiver = broadcastReceivers.remove(ad);
        if (receiver != null) {
            // Unregistered on the context it was registered on, which is kept in the receiver.
            receiver.context.unregisterReceiver(receiver);
        }
    }

    /**
     * Pauses a banner's auto-refresh while the screen is off and resumes it when the user is back.
     * Other ads have nothing to refresh.
     */
    private static final class ScreenStateReceiver extends BroadcastReceiver {

        private final Context context;
        private final Object ad;
        /**
         * Set only when this receiver switched refresh off. A banner whose refresh was already off
         * stays off when the user comes back.
         */
        private boolean refreshPaused;

        ScreenStateReceiver(Context context, Object ad) {
            this.context = context;
            this.ad = ad;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ads that are not a MoPubView still receive the broadcasts, but they are ignored
            // here.
            if (!(ad instanceof MoPubView)) {
                return;
            }
            MoPubView view = (MoPubView) ad;
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (view.getAutorefreshEnabled()) {
                    refreshPaused = true;
                    view.setAutorefreshEnabled(false);
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && refreshPaused) {
                refreshPaused = false;
                view.setAutorefreshEnabled(true);
            }
        }
    }
}
