// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL("No ads found."),
    WARMUP("Ad unit is warming up. Try again in a few minutes."),
    SERVER_ERROR("Unable to connect to MoPub adserver."),
    NETWORK_TIMEOUT("Third-party network failed to respond in a timely manner."),
    EXPIRED("Ad expired since it was not shown within 4 hours."),
    VIDEO_NOT_AVAILABLE("No video loaded for ad unit."),
    GDPR_DOES_NOT_APPLY("GDPR does not apply. Ignoring consent-related actions.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    public int getIntCode() {
        return ordinal();
    }

    @Override
    public String toString() {
        return message;
    }
}
