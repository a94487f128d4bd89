/*
 * Drives each MoPub adapter through Appodeal's load call, with a callback that writes every event
 * it receives as a string, then compares the recorded sequence. Each request is built from a JSON
 * string and an ad unit name. After each load, and after each show, the main looper is run so that
 * callbacks posted to it are delivered before the assert. The fullscreen adapters are shown after
 * they load, which adds the show and close events to the same record. All calls use the activity
 * that setUp builds.
 */
package com.appodeal.ads.adapters.mopub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.mopub.banner.MopubBanner;
import com.appodeal.ads.adapters.mopub.interstitial.MopubInterstitial;
import com.appodeal.ads.adapters.mopub.mrec.MopubMrec;
import com.appodeal.ads.adapters.mopub.native_ad.MopubNative;
import com.appodeal.ads.adapters.mopub.rewarded_video.MopubRewarded;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The adapters as Appodeal drives them: load(activity, params, requestParams, callback), then
 * show(activity, callback) for the fullscreen ones; the callback records what it hears.
 */
@RunWith(RobolectricTestRunner.class)
public class MopubAdaptersTest {

    /**
     * Rebuilt before every test by setUp and passed to each load and show call.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAdapterReportsToItsAppodealCallback() throws Exception {
        // With empty JSON and no leaderboard allowed, the banner loads at 320x50, and its loaded
        // event carries that size.
        assertEquals("[loaded 320x50]", load(new MopubBanner(), area(false), "{}", "banner").toString());
        assertEquals("[loaded]", load(new MopubMrec(), new UnifiedMrecParams() { }, "{}", "mrec").toString());
        // Only the Auto native type is asked for here; the Video type is refused in a later test.
        assertEquals("[loaded]", load(new MopubNative(), () -> Native.NativeAdType.Auto, "{}", "native").toString());

        MopubInterstitial interstitial = new MopubInterstitial();
        Heard heard = load(interstitial, new UnifiedInterstitialParams() { }, "{}", "interstitial");
        // Show goes to the same Heard, so the list keeps the load event followed by the show
        // events.
        interstitial.show(activity, heard);
        // Shown and closed are posted to the main looper, so they appear in the list only after
        // this idle.
        idle();
        assertEquals("[loaded, shown, closed]", heard.toString());
        // the rewarded placement runs a MoPub interstitial by default, or MoPub's rewarded video
        for (String json : new String[]{"{}", "{\"type\":\"rewarded\"}"}) {
            // A new adapter for each JSON case, so the second case starts with nothing loaded.
            MopubRewarded rewarded = new MopubRewarded();
            heard = load(rewarded, new UnifiedRewardedParams() { }, json, "rewarded");
            rewarded.show(activity, heard);
            idle();
            // The JSON is the assert message, so a failure shows which rewarded type broke.
            assertEquals(json, "[loaded, shown, finished, closed]", heard.toString());
        }
    }

    @Test
    public void bannerTakesOnly320x50OrAnAllowedLeaderboard() throws Exception {
        // 300x250 fits inside the 1024x250 area but is still refused, because only 320x50 or a
        // leaderboard size is taken.
        assertEquals("[failed IncorrectAdunit]", load(new MopubBanner(), area(false), "{\"width\":300,\"height\":250}", "b").toString());
        // 728x90 is refused when the area does not allow a leaderboard.
        assertEquals("[failed IncorrectAdunit]", load(new MopubBanner(), area(false), "{\"width\":728,\"height\":90}", "b").toString());
        assertEquals("[loaded 728x90]", load(new MopubBanner(), area(true), "{\"width\":728,\"height\":90}", "b").toString());
        // A width of 1200 is more than the area's maximum of 1024, so it is refused even with a
        // leaderboard allowed.
        assertEquals("[failed IncorrectAdunit]", load(new MopubBanner(), area(true), "{\"width\":1200,\"height\":90}", "b").toString());
    }

    @Test
    public void videoNativeUnknownRewardedTypeAndATakenRewardedUnitAreRefused() throws Exception {
        // A Video native request ends in Canceled rather than IncorrectAdunit.
        assertEquals("[failed Canceled]", load(new MopubNative(), () -> Native.NativeAdType.Video, "{}", "n").toString());
        // A type value other than the ones above is refused as an incorrect ad unit.
        assertEquals("[failed IncorrectAdunit]", load(new MopubRewarded(), new UnifiedRewardedParams() { }, "{\"type\":\"video\"}", "r").toString());

        String video = "{\"type\":\"rewarded\"}";
        MopubRewarded first = new MopubRewarded();
        Heard firstHeard = load(first, new UnifiedRewardedParams() { }, video, "taken");
        // A second adapter on the same unit "taken" fails with InternalError while the first still
        // holds that unit.
        assertEquals("[failed InternalError]", load(new MopubRewarded(), new UnifiedRewardedParams() { }, video, "taken").toString());
        // The refused second load adds nothing to the first adapter's record.
        assertEquals("[loaded]", firstHeard.toString());
        // once the first one has closed, the unit is free again
        first.show(activity, firstHeard);
        idle();
        // The same unit name now loads, because the first adapter's show has run to its close.
        assertEquals("[loaded]", load(new MopubRewarded(), new UnifiedRewardedParams() { }, video, "taken").toString());
    }

    /**
     * The callback bound ? super Heard lets a single Heard act for every adapter type. The request
     * carries the parsed JSON, the unit name and two nulls, and the looper is run so that events
     * posted after the load are in the list when it is returned.
     */
    private <P> Heard load(UnifiedAd<P, ? super Heard, MopubNetwork.RequestParams> ad, P adParams,
                           String json, String adUnit) throws Exception {
        Heard heard = new Heard();
        ad.load(activity, adParams, new MopubNetwork.RequestParams(new JSONObject(json), adUnit, null, null), heard);
        idle();
        return heard;
    }

    /** A banner area up to 1024x250 dp, a leaderboard allowed or not. */
    private static UnifiedBannerParams area(final boolean leaderboard) {
        // Only the three size and leaderboard methods are overridden.
        return new UnifiedBannerParams() {
            public int getMaxWidth(Context context) { return 1024; }
            public int getMaxHeight(Context context) { return 250; }
            public boolean needLeaderBoard(Context context) { return leaderboard; }
        };
    }

    /**
     * Runs only the tasks already due on the main looper; fake time does not move on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One list serves as every callback type. Each event adds a token, so ArrayList.toString gives
     * the "[loaded, shown, closed]" form that the tests compare. printError records nothing.
     */
    private static class Heard extends ArrayList<String> implements UnifiedBannerCallback, UnifiedMrecCallback,
            UnifiedInterstitialCallback, UnifiedRewardedCallback, UnifiedNativeCallback {
        /**
         * Only the banner callback carries a size, written as "loaded WxH".
         */
        public void onAdLoaded(View adView, int width, int height) { add("loaded " + width + "x" + height); }
        public void onAdLoaded(View adView) { add("loaded"); }
        public void onAdLoaded(UnifiedNativeAd nativeAd) { add("loaded"); }
        public void onAdLoaded() { add("loaded"); }
        public void onAdLoadFailed(LoadingError error) { add("failed " + error); }
        public void onAdShown() { add("shown"); }
        public void onAdShowFailed() { add("show failed"); }
        public void onAdFinished() { add("finished"); }
        public void onAdClosed() { add("closed"); }
        public void onAdClicked() { add("clicked"); }
        public void onAdExpired() { add("expired"); }
        public void printError(String message, Object code) { }
    }
}
