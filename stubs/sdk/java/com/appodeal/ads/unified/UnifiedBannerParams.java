// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import android.content.Context;

public interface UnifiedBannerParams {
    int getMaxWidth(Context context);

    int getMaxHeight(Context context);

    boolean needLeaderBoard(Context context);
}
