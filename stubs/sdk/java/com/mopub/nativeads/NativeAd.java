// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.nativeads;

public class NativeAd {

    private final BaseNativeAd baseNativeAd;

    NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }
}
