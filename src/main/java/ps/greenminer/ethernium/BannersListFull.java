package ps.greenminer.ethernium;

import android.content.Context;

/**
 * Process-wide singleton holding the interstitial list read from bannersBig.json when it is first
 * created.
 */
public class BannersListFull extends RewardListFull {
    private static BannersListFull instance;

    private BannersListFull(Context context) {
        super(new BannersBigObject().load(context));
    }

    /**
     * bannersBig.json is read only on the first call, and later changes to the file are not seen.
     * The context matters only then.
     */
    public static BannersListFull getInstance(Context context) {
        if (instance == null) {
            instance = new BannersListFull(context);
        }
        return instance;
    }
}
