// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Every load succeeds with a blank ad; show() of a loaded ad reports it shown, rewarded, then
 * dismissed.
 */
public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShown();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onRewarded(new Reward() {
                });
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }
}
