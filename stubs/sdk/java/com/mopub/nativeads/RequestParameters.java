// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.nativeads;

import android.location.Location;

public class RequestParameters {

    private final String keywords;
    private final Location location;

    private RequestParameters(Builder builder) {
        keywords = builder.keywords;
        location = builder.location;
    }

    public static final class Builder {

        private String keywords;
        private Location location;

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
