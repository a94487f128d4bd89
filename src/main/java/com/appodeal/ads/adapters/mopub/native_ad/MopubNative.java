/*
 * Loads static native ads from MoPub and hands them to the unified native pipeline. load rejects
 * video-type requests, builds a MoPubNative with a per-load listener from createListener and an
 * accept-all renderer, then sends a request carrying keywords and location from the request
 * params. On success the listener wraps the StaticNativeAd in MoPubAdsAdapter, which copies the
 * title, text, call to action, image URLs and rating. The adapter forwards clicks, impressions,
 * the privacy icon and destruction to the MoPub ad. Ads that are not static, and network failures,
 * are reported as load failures.
 */
package com.appodeal.ads.adapters.mopub.native_ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

public class MopubNative extends UnifiedNative<MopubNetwork.RequestParams> {

    /**
     * Registered so the MoPub request has a renderer: it draws nothing, claims support for every
     * ad and returns the parent group as its view, while the content reaches the app through the
     * adapter's fields instead.
     */
    private final MoPubAdRenderer moPubAdRenderer = new MoPubAdRenderer() {
        @Override
        public void renderAdView(View view, BaseNativeAd baseNativeAd) {

        }

        @Override
        public boolean supports(BaseNativeAd baseNativeAd) {
            return true;
        }

        @Override
        public View createAdView(Context context, ViewGroup viewGroup) {
            return viewGroup;
        }
    };

    @Override
    public void load(Activity activity, UnifiedNativeParams nativeParams, MopubNetwork.RequestParams requestParams, final UnifiedNativeCallback callback) throws Exception {
        // Video native ads fail at once with Canceled, before any MoPub object is created or any
        // request is sent.
        if (nativeParams.getNativeAdType() == Native.NativeAdType.Video) {
            callback.onAdLoadFailed(LoadingError.Canceled);
            return;
        }

        String mopubKey = requestParams.mopubKey;

        // The listener captures this call's callback, so each load reports only to its own caller.
        MoPubNative moPubNative = new MoPubNative(activity, mopubKey, createListener(callback));
        moPubNative.registerAdRenderer(moPubAdRenderer);
        moPubNative.makeRequest(getTargetingParameters(requestParams));
    }

    /**
     * Nothing is held at loader level to release; each loaded ad's MoPub object is destroyed by
     * MoPubAdsAdapter.onDestroy.
     */
    @Override
    public void onDestroy() {

    }

    MoPubNative.MoPubNativeNetworkListener createListener(final UnifiedNativeCallback callback) {
        return new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Only clicks reach the callback through this listener; the MoPub impression event
                // is ignored here.
                MoPubAdsAdapter adapter = createMoPubAdsAdapter(nativeAd, new BaseNativeAd.NativeEventListener() {
                    @Override
                    public void onAdImpressed() {
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }
                });
                // A null adapter means the loaded ad was not a StaticNativeAd, which is reported
                // as an internal error.
                if (adapter == null) {
                    callback.onAdLoadFailed(LoadingError.InternalError);
                } else {
                    callback.onAdLoaded(adapter);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                // The error code may be null; the failure is still reported, with a null
                // LoadingError, after any code is logged.
                if (nativeErrorCode != null) {
                    callback.printError(nativeErrorCode.toString(), nativeErrorCode.getIntCode());
                }
                callback.onAdLoadFailed(null);
            }
        };
    }

    /**
     * Each targeting option is set only when non-null; with neither set, default parameters are
     * built.
     */
    private RequestParameters getTargetingParameters(MopubNetwork.RequestParams params) {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        if (params.mopubTargetKeywords != null) {
            builder.keywords(params.mopubTargetKeywords);
        }
        if (params.mopubTargetLocation != null) {
            builder.location(params.mopubTargetLocation);
        }
        return builder.build();
    }

    private MoPubAdsAdapter createMoPubAdsAdapter(NativeAd nativeAd, BaseNativeAd.NativeEventListener eventListener) {
        BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
        // Only static ads can be mapped to the unified fields, so any other ad type yields null.
        if (!(baseNativeAd instanceof StaticNativeAd)) {
            return null;
        }
        StaticNativeAd mStaticNativeAd = (StaticNativeAd) baseNativeAd;
        Float stars = null;
        String imageUrl = mStaticNativeAd.getMainImageUrl();
        String iconUrl = mStaticNativeAd.getIconImageUrl();
        Double starRating = mStaticNativeAd.getStarRating();

        // A rating of 0 is treated like no rating, so stars stays null; for example 4.5 becomes
        // 4.5f while 0.0 gives null.
        if (null != starRating && 0 != starRating) {
            stars = (float) (double) starRating;
        }
        // The event listener is attached only after the type check passes, so rejected ads never
        // get it.
        baseNativeAd.setNativeEventListener(eventListener);
        return new MoPubAdsAdapter(mStaticNativeAd, imageUrl, iconUrl, stars);
    }

    /**
     * Holds the StaticNativeAd so that unified click, impression, privacy and destroy events can
     * be passed through to it.
     */
    private static class MoPubAdsAdapter extends UnifiedNativeAd {

        private final StaticNativeAd mStaticNativeAd;

        MoPubAdsAdapter(StaticNativeAd nativeAd, String imageUrl, String iconUrl, Float stars) {
            super(nativeAd.getTitle(), nativeAd.getText(), nativeAd.getCallToAction(), imageUrl, iconUrl, stars);
            mStaticNativeAd = nativeAd;
        }

        @Override
        public void onAdClick(View view) {
            super.onAdClick(view);
            // With a null view the base class still handles the click, but the MoPub ad is not
            // told.
            if (view != null) {
                mStaticNativeAd.handleClick(view);
            }
        }

        @Override
        public void onAdImpression(View view) {
            super.onAdImpression(view);
            if (view != null) {
                mStaticNativeAd.recordImpression(view);
            }
        }

        @Override
        public View obtainProviderView(final Context context) {
            // Privacy icon that, when tapped, opens the ad's privacy click-through URL in a
            // browser using the captured context.
            ImageView view = UnifiedAdUtils.getDAAImage(context);
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnifiedAdUtils.openBrowser(context, mStaticNativeAd.getPrivacyInformationIconClickThroughUrl(), null);
                }
            });
            return view;
        }

        @Override
        public void onDestroy() {
            // The MoPub ad is destroyed before the base class cleanup runs.
            mStaticNativeAd.destroy();
            super.onDestroy();
        }
    }

}
