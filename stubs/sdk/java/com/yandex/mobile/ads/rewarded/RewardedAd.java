// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

/**
 * Every load succeeds with a blank ad; show() of a loaded ad reports it shown, rewarded, then
 * dismissed.
 */
public class RewardedAd extends InterstitialAd {

    public RewardedAd(Context context) {
        super(context);
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        setInterstitialAdEventListener(listener);
    }

    @Override
    protected void whileShown() {
        handler.post(() -> {
            if (listener != null) {
                ((RewardedAdEventListener) listener).onRewarded(new Reward() {
                });
            }
        });
    }
}
