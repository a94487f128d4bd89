// Stand-in for Unity Ads 3.x (not served by any registry here): only the members this project calls.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Initialization succeeds and makes every placement ready; a show plays a blank ad to the end.
 * As in 3.x, listeners passed to initialize are added to one set and all of them get every
 * event, on the main looper.
 */
public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    // Placements the app has named so far; they are reported ready after initialize.
    private static final Set<String> placements = new LinkedHashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
        for (String placementId : new ArrayList<>(placements)) {
            post(listener -> listener.onUnityAdsReady(placementId));
        }
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        if (listener != null) {
            listeners.add(listener);
        }
        initialize(activity, gameId, testMode);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * True for every placement once initialized; the real SDK answers per placement, by whether
     * its ad is ready.
     */
    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        placements.add(placementId);
        if (!initialized) {
            post(listener -> listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized"));
            return;
        }
        post(listener -> listener.onUnityAdsStart(placementId));
        post(listener -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
    }

    private interface Event {
        void deliver(IUnityAdsListener listener);
    }

    private static void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                event.deliver(listener);
            }
        });
    }
}
