// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

/** Every load succeeds with a blank ad; show() of a loaded ad reports it shown, then dismissed. */
public class InterstitialAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here, unlike the real ad, which loads for this block.
     */
    public void setBlockId(String blockId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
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
        whileShown();
        handler.post(() -> {
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }

    /** What a show reports between shown and dismissed: nothing for an interstitial. */
    protected void whileShown() {
    }
}
