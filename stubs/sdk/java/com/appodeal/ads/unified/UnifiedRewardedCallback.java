// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
}
