// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdShown();

    void onAdDismissed();

    void onRewarded(Reward reward);

    void onLeftApplication();

    void onReturnedToApplication();
}
