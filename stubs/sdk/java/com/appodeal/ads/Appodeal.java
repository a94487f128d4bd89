// Stand-in for the Appodeal SDK (not served by any registry here): only the members this project calls.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Each ad type loads a plain blank ad once it is initialised, and after an interstitial or a
 * rewarded video has been shown the next one is cached (Appodeal's default auto-cache). Callbacks
 * come on the main looper and go to the callbacks set at that moment.
 */
public class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    private static int initializedTypes;
    private static boolean interstitialLoaded;
    private static boolean bannerLoaded;
    private static boolean rewardedVideoLoaded;
    private static boolean use728x90Banners;
    private static WeakReference<BannerView> bannerView = new WeakReference<>(null);

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;

    /**
     * No load here waits on a network or fails, so the FailedToLoad callbacks are never called. In
     * the Appodeal SDK, by contrast, an ad request can go unfilled or fail.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        if ((adTypes & (BANNER | BANNER_VIEW)) != 0) {
            adTypes |= BANNER | BANNER_VIEW;
        }
        int newTypes = adTypes & ~initializedTypes;
        initializedTypes |= adTypes;
        if ((newTypes & INTERSTITIAL) != 0) {
            loadInterstitial();
        }
        if ((newTypes & BANNER) != 0) {
            loadBanner(activity.getApplicationContext());
        }
        if ((newTypes & REWARDED_VIDEO) != 0) {
            loadRewardedVideo();
        }
    }

    public static void set728x90Banners(boolean enabled) {
        use728x90Banners = enabled;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            return interstitialLoaded;
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            return rewardedVideoLoaded;
        }
        if ((adTypes & (BANNER | BANNER_VIEW)) != 0) {
            return bannerLoaded;
        }
        return false;
    }

    /**
     * The view that show(activity, BANNER_VIEW) fills with the banner.
     */
    public static BannerView getBannerView(Context context) {
        BannerView view = new BannerView(context);
        bannerView = new WeakReference<>(view);
        return view;
    }

    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            return showInterstitial();
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            return showRewardedVideo();
        }
        if ((adTypes & BANNER_VIEW) != 0) {
            return showBannerView(activity);
        }
        return false;
    }

    private static void loadInterstitial() {
        post(() -> {
            interstitialLoaded = true;
            if (interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
        });
    }

    private static void loadRewardedVideo() {
        post(() -> {
            rewardedVideoLoaded = true;
            if (rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
        });
    }

    private static void loadBanner(final Context context) {
        post(() -> {
            bannerLoaded = true;
            if (bannerCallbacks != null) {
                bannerCallbacks.onBannerLoaded(bannerHeight(context), false);
            }
        });
    }

    private static boolean showInterstitial() {
        if (!interstitialLoaded) {
            post(() -> {
                if (interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialShowFailed();
                }
            });
            return false;
        }
        interstitialLoaded = false;
        post(() -> {
            if (interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
            }
        });
        post(() -> {
            if (interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialClosed();
            }
        });
        loadInterstitial();
        return true;
    }

    private static boolean showRewardedVideo() {
        if (!rewardedVideoLoaded) {
            post(() -> {
                if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                }
            });
            return false;
        }
        rewardedVideoLoaded = false;
        post(() -> {
            if (rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
            }
        });
        post(() -> {
            if (rewardedVideoCallbacks != null) {
                // No reward is configured for the stand-in: amount 0, no currency name.
                rewardedVideoCallbacks.onRewardedVideoFinished(0, "");
            }
        });
        post(() -> {
            if (rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            }
        });
        loadRewardedVideo();
        return true;
    }

    private static boolean showBannerView(Activity activity) {
        BannerView view = bannerView.get();
        if (!bannerLoaded || view == null) {
            post(() -> {
                if (bannerCallbacks != null) {
                    bannerCallbacks.onBannerShowFailed();
                }
            });
            return false;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        View ad = new View(view.getContext());
        view.removeAllViews();
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(bannerHeight(activity) * density)));
        post(() -> {
            if (bannerCallbacks != null) {
                bannerCallbacks.onBannerShown();
            }
        });
        return true;
    }

    /**
     * Banner height in dp: 90 for a 728x90 banner where one fits, else 50.
     */
    private static int bannerHeight(Context context) {
        return use728x90Banners && context.getResources().getConfiguration().screenWidthDp >= 728 ? 90 : 50;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
