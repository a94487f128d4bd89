// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.nativeads;

public abstract class BaseNativeAd {

    public interface NativeEventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    private NativeEventListener nativeEventListener;

    public void setNativeEventListener(NativeEventListener listener) {
        nativeEventListener = listener;
    }

    protected void notifyAdImpressed() {
        if (nativeEventListener != null) {
            nativeEventListener.onAdImpressed();
        }
    }

    protected void notifyAdClicked() {
        if (nativeEventListener != null) {
            nativeEventListener.onAdClicked();
        }
    }
}
