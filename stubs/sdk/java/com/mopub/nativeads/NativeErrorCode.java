// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NATIVE_RENDERER_CONFIGURATION("A required renderer was not registered for the CustomEventNative.");

    private final String message;

    NativeErrorCode(String message) {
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
