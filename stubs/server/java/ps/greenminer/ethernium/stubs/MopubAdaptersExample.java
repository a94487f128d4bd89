// Example, a stand-in for Appodeal's loading (the Appodeal SDK is not served here): Appodeal is what
// loads the MoPub adapters of com.appodeal.ads.adapters.mopub. This does Appodeal's part and no more:
// it builds the request parameters, calls each adapter's load (and show for the fullscreen ones)
// with an activity and a callback that prints what it hears. MoPub is its stand-in in stubs/sdk.
// Run: ./build.sh -Dtest=MopubAdaptersExample test   (surefire's default includes skip it)
package ps.greenminer.ethernium.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.mopub.MopubNetwork;
import com.appodeal.ads.adapters.mopub.banner.MopubBanner;
import com.appodeal.ads.adapters.mopub.interstitial.MopubInterstitial;
import com.appodeal.ads.adapters.mopub.mrec.MopubMrec;
import com.appodeal.ads.adapters.mopub.native_ad.MopubNative;
import com.appodeal.ads.adapters.mopub.rewarded_video.MopubRewarded;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MopubAdaptersExample {

    @Test
    public void loadAndShowEachAdapter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedBannerParams bannerArea = new UnifiedBannerParams() {
            public int getMaxWidth(Context context) { return 360; }
            public int getMaxHeight(Context context) { return 640; }
            public boolean needLeaderBoard(Context context) { return false; }
        };

        new MopubBanner().load(activity, bannerArea,
                params("{\"width\":320,\"height\":50}", "banner-unit"), new Printer("banner"));
        new MopubMrec().load(activity, new UnifiedMrecParams() { },
                params("{}", "mrec-unit"), new Printer("mrec"));
        new MopubNative().load(activity, () -> Native.NativeAdType.NoVideo,
                params("{}", "native-unit"), new Printer("native"));

        MopubInterstitial interstitial = new MopubInterstitial();
        Printer interstitialPrinter = new Printer("interstitial");
        interstitial.load(activity, new UnifiedInterstitialParams() { },
                params("{}", "interstitial-unit"), interstitialPrinter);
        MopubRewarded rewarded = new MopubRewarded();
        Printer rewardedPrinter = new Printer("rewarded video");
        rewarded.load(activity, new UnifiedRewardedParams() { },
                params("{\"type\":\"rewarded\"}", "rewarded-unit"), rewardedPrinter);
        idle();

        // Unlike Appodeal, which shows only a loaded ad, show runs after one idle whether or not
        // "loaded" was printed.
        interstitial.show(activity, interstitialPrinter);
        idle();
        rewarded.show(activity, rewardedPrinter);
        idle();
    }

    /** The ad unit's JSON as Appodeal's server sends it, and the MoPub ad unit id; no targeting. */
    private static MopubNetwork.RequestParams params(String json, String mopubKey) throws Exception {
        return new MopubNetwork.RequestParams(new JSONObject(json), mopubKey, null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints every callback the adapter makes, as Appodeal would hear it. */
    private static class Printer implements UnifiedBannerCallback, UnifiedMrecCallback,
            UnifiedInterstitialCallback, UnifiedRewardedCallback, UnifiedNativeCallback {
        private final String ad;

        Printer(String ad) {
            this.ad = ad;
        }

        private void print(String event) {
            System.out.println(ad + ": " + event);
        }

        public void onAdLoaded(View adView, int width, int height) { print("loaded " + width + "x" + height); }
        public void onAdLoaded(View adView) { print("loaded " + adView.getClass().getSimpleName()); }
        public void onAdLoaded(UnifiedNativeAd nativeAd) { print("loaded a native ad"); }
        public void onAdLoaded() { print("loaded"); }
        public void onAdLoadFailed(LoadingError error) { print("load failed " + error); }
        public void onAdShown() { print("shown"); }
        public void onAdShowFailed() { print("show failed"); }
        public void onAdFinished() { print("finished"); }
        public void onAdClosed() { print("closed"); }
        public void onAdClicked() { print("clicked"); }
        public void onAdExpired() { print("expired"); }
        public void printError(String message, Object code) { print("error " + code + ": " + message); }
    }
}
