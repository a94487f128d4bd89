// Stand-in for Yandex Mobile Ads 4.x (not served by any registry here): only the members this project calls.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
