package ps.greenminer.ethernium;

import android.content.Context;

/**
 * Process-wide singleton holding the banner list read from banners.json when it is first created.
 */
public class BannersList extends RewardListFull {
    private static BannersList instance;

    private BannersList(Context context) {
        super(new BannersObject().load(context));
    }

    /**
     * banners.json is read only on the first call, and later changes to the file are not seen. The
     * context matters only then.
     */
    public static BannersList getInstance(Context context) {
        if (instance == null) {
            instance = new BannersList(context);
        }
        return instance;
    }
}
