// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/** The interstitial's events, and the reward. */
public interface RewardedAdEventListener extends InterstitialAdEventListener {
    void onRewarded(Reward reward);
}
