// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One listener hears the events of every ad unit. A load readies a plain blank video for its ad
 * unit; showing it reports started, completed (with the reward), then closed. Events come on the
 * main looper.
 */
public class MoPubRewardedVideos {

    private static MoPubRewardedVideoListener rewardedVideoListener;
    private static final Set<String> loadedAdUnits = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Request parameters are ignored and loading never fails, unlike MoPub.
     */
    public static void loadRewardedVideo(final String adUnitId,
                                         MoPubRewardedVideoManager.RequestParameters requestParameters) {
        post(() -> {
            loadedAdUnits.add(adUnitId);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loadedAdUnits.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        if (!loadedAdUnits.remove(adUnitId)) {
            post(() -> {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                }
            });
            return;
        }
        // Completion follows at once; MoPub sends it only after the video plays.
        post(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoStarted(adUnitId);
            }
        });
        post(() -> {
            if (rewardedVideoListener != null) {
                // No reward is configured for the stand-in's ad units: no label, amount 0.
                rewardedVideoListener.onRewardedVideoCompleted(Collections.singleton(adUnitId),
                        MoPubReward.success("", 0));
            }
        });
        post(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoClosed(adUnitId);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
