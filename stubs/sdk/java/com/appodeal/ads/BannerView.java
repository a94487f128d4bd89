// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container Appodeal puts the shown banner into.
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }
}
