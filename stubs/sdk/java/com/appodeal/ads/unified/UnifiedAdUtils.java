// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads.unified;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

public class UnifiedAdUtils {

    /**
     * The view for the ad-choices mark; the stand-in has no icon image, so it is blank.
     */
    public static ImageView getDAAImage(Context context) {
        return new ImageView(context);
    }

    /**
     * Opens the url in a browser, then runs afterOpen (may be null). An empty url opens nothing.
     */
    public static void openBrowser(Context context, String url, Runnable afterOpen) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (afterOpen != null) {
            afterOpen.run();
        }
    }
}
