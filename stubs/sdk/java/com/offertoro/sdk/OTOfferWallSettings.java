// Stand-in for OfferToro SDK (not served by any registry here): only the members this project calls.
package com.offertoro.sdk;

public class OTOfferWallSettings {
    private static final OTOfferWallSettings instance = new OTOfferWallSettings();

    public static OTOfferWallSettings getInstance() {
        return instance;
    }

    public void configInit(String appId, String secretKey, String userId) {
        // Accepted: the stand-in wall needs no account.
    }
}
