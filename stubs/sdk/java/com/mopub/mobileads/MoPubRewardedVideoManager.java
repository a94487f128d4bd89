// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.mobileads;

import android.location.Location;

public class MoPubRewardedVideoManager {

    public static final class RequestParameters {
        public final String mKeywords;
        public final String mUserDataKeywords;
        public final Location mLocation;
        public final String mCustomerId;

        public RequestParameters(String keywords, String userDataKeywords, Location location, String customerId) {
            mKeywords = keywords;
            mUserDataKeywords = userDataKeywords;
            mLocation = location;
            mCustomerId = customerId;
        }
    }
}
