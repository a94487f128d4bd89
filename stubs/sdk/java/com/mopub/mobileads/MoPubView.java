// Stand-in for the MoPub SDK (not served by any registry here): only the members this project calls.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A banner view: loadAd puts a plain blank ad of the set size into it and reports it loaded on the
 * main looper; a tap on the ad reports a click.
 */
public class MoPubView extends FrameLayout {

    public enum MoPubAdSize {
        HEIGHT_50(320, 50),
        HEIGHT_90(728, 90),
        HEIGHT_250(300, 250);

        private final int width;
        private final int height;

        MoPubAdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private String keywords;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_50;
    private boolean autorefreshEnabled = true;
    private BannerAdListener bannerAdListener;
    private boolean destroyed;
    private int adWidth;
    private int adHeight;

    public MoPubView(Context context) {
        super(context);
    }

    /**
     * The ad unit and keywords are only stored here; the real view sends them with its ad request.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Stored only: this view never reloads by itself, while the real one refreshes the banner
     * periodically when this is on.
     */
    public void setAutorefreshEnabled(boolean enabled) {
        autorefreshEnabled = enabled;
    }

    public boolean getAutorefreshEnabled() {
        return autorefreshEnabled;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            View ad = new View(getContext());
            ad.setOnClickListener(v -> {
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerClicked(this);
                }
            });
            removeAllViews();
            addView(ad, new LayoutParams(Math.round(adSize.width * density),
                    Math.round(adSize.height * density)));
            adWidth = adSize.width;
            adHeight = adSize.height;
            if (bannerAdListener != null) {
                bannerAdListener.onBannerLoaded(this);
            }
        });
    }

    /**
     * Width of the loaded ad in dp, 0 before one is loaded.
     */
    public int getAdWidth() {
        return adWidth;
    }

    /**
     * Height of the loaded ad in dp, 0 before one is loaded.
     */
    public int getAdHeight() {
        return adHeight;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
