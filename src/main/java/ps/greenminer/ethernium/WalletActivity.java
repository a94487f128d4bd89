/*
 * Shows the wallet screen: a counter read from the "count" preferences, a wallet string the user
 * can edit and save, four buttons that move to other screens, a configurable promo image and a
 * bottom banner slot. Text, URLs and ad ids come from Config, and the string returned by
 * checkBanner picks which ad network fills the banner or the full-screen ad. Each navigation
 * button stores true under "IS_CAN_BE_SHOWN" before it finishes the screen. onResume consumes that
 * flag, raises the "count ad" counter after half a second and, once the counter reaches
 * Helper.calcResult, asks the chosen network for an interstitial. loadBanner runs once from
 * onCreate, and onDestroy tears down the MoPub and Yandex banner views it created.
 */
package ps.greenminer.ethernium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import ps.greenminer.ethernium.dialogs.Helper;

/**
 * Everything is wired in onCreate, and most state lives in SharedPreferences files, so counters,
 * flags and the wallet string persist after the activity finishes.
 */
public class WalletActivity extends BaseActivity {
    private TextView count;
    private Button box;
    private Button mainActivity;
    private Button referrals;
    private Button bonuses;
    private ImageView linkImage;
    /**
     * Kept as a field rather than a local because the load listener, which runs later from a
     * posted Runnable and an ad callback, calls show() on this same instance.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // The notice is shown only when Config returns a non-empty string; its HTML is rendered,
        // and LinkMovementMethod makes any links in it tappable.
        if (!Config.getInstance(WalletActivity.this).getImp4().equals("")) {

            TextView imp = findViewById(R.id.imp);
            imp.setText(Html.fromHtml(Config.getInstance(WalletActivity.this).getImp4()));
            imp.setMovementMethod(LinkMovementMethod.getInstance());
            imp.setVisibility(View.VISIBLE);
        }
        SharedPreferences cnt = getSharedPreferences("count", MODE_PRIVATE);
        count = findViewById(R.id.counter);
        // Pads the stored count to seven digits and prefixes "0," so it reads as a fraction, e.g.
        // 1234 becomes "0,0001234"; a missing key gives "0,0000000", and a count longer than seven
        // digits is not cut, so 12345678 shows as "0,12345678".
        String currentCount = String.format("%07d", cnt.getLong("count", 0));

        count.setText("0," + currentCount);

        box = findViewById(R.id.main_scree_btn);
        mainActivity = findViewById(R.id.button);
        referrals = findViewById(R.id.referalsBonuses);
        bonuses = findViewById(R.id.buttonReferals);
        linkImage = findViewById(R.id.logo2);

        // Each of the four navigation buttons takes the same steps: fade the tapped view, store
        // true under "IS_CAN_BE_SHOWN", open its target screen and finish this one.
        box.setOnClickListener(x -> {
            FadeOutAnimation.setUpFadeAnimation(x, 300);

            SharedPreferences IS_CAN_BE_SHOWN = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
            SharedPreferences.Editor editorIS_CAN_BE_SHOWN = IS_CAN_BE_SHOWN.edit();
            editorIS_CAN_BE_SHOWN.putBoolean("IS_CAN_BE_SHOWN", true);
            // commit() writes synchronously, so the flag is already stored when the next screen
            // starts; apply() would only queue the write.
            editorIS_CAN_BE_SHOWN.commit();

            Intent intent = new Intent(WalletActivity.this, Box.class);
            startActivity(intent);
            finish();
        });

        // Same steps as the box button, with Referals as the target screen.
        referrals.setOnClickListener(x -> {
            FadeOutAnimation.setUpFadeAnimation(x, 300);

            SharedPreferences IS_CAN_BE_SHOWN = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
            SharedPreferences.Editor editorIS_CAN_BE_SHOWN = IS_CAN_BE_SHOWN.edit();
            editorIS_CAN_BE_SHOWN.putBoolean("IS_CAN_BE_SHOWN", true);
            editorIS_CAN_BE_SHOWN.commit();

            Intent intent = new Intent(WalletActivity.this, Referals.class);
            startActivity(intent);
            finish();
        });

        // Same steps again, returning to MainAcrivity.
        mainActivity.setOnClickListener(x -> {
            FadeOutAnimation.setUpFadeAnimation(x, 300);

            SharedPreferences IS_CAN_BE_SHOWN = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
            SharedPreferences.Editor editorIS_CAN_BE_SHOWN = IS_CAN_BE_SHOWN.edit();
            editorIS_CAN_BE_SHOWN.putBoolean("IS_CAN_BE_SHOWN", true);
            editorIS_CAN_BE_SHOWN.commit();

            Intent intent = new Intent(WalletActivity.this, MainAcrivity.class);
            startActivity(intent);
            finish();
        });


        // Same steps again, with Bonus as the target screen.
        bonuses.setOnClickListener(x -> {
            FadeOutAnimation.setUpFadeAnimation(x, 300);

            SharedPreferences IS_CAN_BE_SHOWN = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
            SharedPreferences.Editor editorIS_CAN_BE_SHOWN = IS_CAN_BE_SHOWN.edit();
            editorIS_CAN_BE_SHOWN.putBoolean("IS_CAN_BE_SHOWN", true);
            editorIS_CAN_BE_SHOWN.commit();

            Intent intent = new Intent(WalletActivity.this, Bonus.class);
            startActivity(intent);
            finish();
        });

        // Loads the promo image URL from Config into the logo view; if the load fails, the
        // placeholder drawable is shown instead.
        Picasso.get().
                load(Config.getInstance(WalletActivity.this).getUrlImage1()).
                error(R.drawable.placeholder_image).into(linkImage);

        // The click handler is attached only when url1 is non-empty at creation time, and each
        // click reads url1 from Config again.
        if (!Config.getInstance(WalletActivity.this).getUrl1().equals("")) {

            linkImage.setOnClickListener(x -> {

                        // The keywords "box", "bonus" and "referals" open screens of this app
                        // without finishing this one; any other non-empty value is parsed as a URI
                        // and handed to ACTION_VIEW.
                        if (Config.getInstance(WalletActivity.this).getUrl1().equals("box")) {
                            Intent intent = new Intent(WalletActivity.this, Box.class);
                            startActivity(intent);
                        } else if (Config.getInstance(WalletActivity.this).getUrl1().equals("bonus")) {
                            Intent intent = new Intent(WalletActivity.this, Bonus.class);
                            startActivity(intent);
                        } else if (Config.getInstance(WalletActivity.this).getUrl1().equals("referals")) {
                            Intent intent = new Intent(WalletActivity.this, Referals.class);
                            startActivity(intent);
                        } else if (!Config.getInstance(WalletActivity.this).getUrl1().equals("")) {
                            Intent browseIntent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(Config.getInstance(WalletActivity.this).getUrl1()));
                            // Any exception from starting the view intent, such as when no app can
                            // handle the URI, is caught and reported with a toast instead of a
                            // crash.
                            try {
                                startActivity(browseIntent);
                            } catch (Exception e) {
                                Toast.makeText(WalletActivity.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
            );
        }


        EditText editText = findViewById(R.id.editTextRef);
        Button buttonSend = findViewById(R.id.buttonOkRef1);
        SharedPreferences wallet = getSharedPreferences("WALLET", MODE_PRIVATE);


        // Prefills the field with the saved wallet string; with nothing saved the field keeps
        // whatever the layout gives it.
        if (!wallet.getString("WALLET", "").equals("")) {
            editText.setText(wallet.getString("WALLET", ""));
        }

        buttonSend.setOnClickListener(x -> {
            FadeOutAnimation.setUpFadeAnimation(x, 300);
            // Empty input is ignored, so tapping send with a blank field never erases a wallet
            // that is already saved.
            if (!editText.getText().toString().equals("")) {
                SharedPreferences.Editor editor = wallet.edit();
                editor.putString("WALLET", editText.getText().toString());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                editText.clearFocus();
                // Clearing focus and hiding the soft keyboard, found by the field's window token,
                // closes the input once the value is stored.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            }


        });


        // Banner setup runs last, after the layout and every listener above exist.
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In this file only the navigation buttons write true here; a missing key reads as false,
        // so a first launch requests no interstitial.
        final SharedPreferences IS_CAN_BE_SHOWN = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
        boolean canBeShown = IS_CAN_BE_SHOWN.getBoolean("IS_CAN_BE_SHOWN", false);


        if (canBeShown) {
            // The flag is reset before the delayed work, so a second resume without another
            // navigation tap does not count again.
            SharedPreferences.Editor editorIS_CAN_BE_SHOWN = IS_CAN_BE_SHOWN.edit();
            editorIS_CAN_BE_SHOWN.putBoolean("IS_CAN_BE_SHOWN", false);
            editorIS_CAN_BE_SHOWN.commit();
            // The counting and ad request are posted 500 ms after resume on a Handler tied to the
            // main thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences countAd = getSharedPreferences("count ad", MODE_PRIVATE);
                    int currentAd = countAd.getInt("count ad", 0);
                    final SharedPreferences.Editor editor = countAd.edit();

                    // Worked example: with 2 stored under "count ad", currentAd becomes 3 and is
                    // written back; if calcResult returns 3, then 3 >= 3 and an interstitial is
                    // requested, otherwise the count keeps rising on later resumes.
                    currentAd++;
                    editor.putInt("count ad", currentAd);
                    editor.commit();

                    String check = BannersListFull.getInstance(getApplicationContext()).checkBanner();

                    long constants = Config.getInstance(getApplicationContext()).getConstant();
                    SharedPreferences counter = getSharedPreferences("count", MODE_PRIVATE);
                    long usr = counter.getLong("count", 0);
                    long result;
                    // The threshold comes from Helper.calcResult, given the Config constant and
                    // the same user count that the counter view shows.
                    result = Helper.calcResult(constants, usr);

                    // The counter goes back to 0 only when an ad has loaded or is ready to show;
                    // when none is available it stays at or above the threshold, so the next
                    // counted resume tries again.
                    if (currentAd >= result) {
                        final Handler handler = new Handler();
                        if (check.equals("yandex")) {

                            // Yandex path: the interstitial is built with the full-screen block id
                            // from Config, its listener is set from a posted Runnable, and loadAd
                            // starts the request.
                            mInterstitialAd = new InterstitialAd(getApplicationContext());
                            mInterstitialAd.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
                            final AdRequest aR = new AdRequest.Builder().build();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            // On load the shared editor resets the counter to 0
                                            // and the ad is shown at once.
                                            editor.putInt("count ad", 0);
                                            editor.commit();
                                            mInterstitialAd.show();
                                        }

                                        // A failed load does nothing, so the counter stays high
                                        // and the next counted resume asks again.
                                        @Override
                                        public void onAdFailedToLoad(AdRequestError error) {

                                        }

                                        @Override
                                        public void onAdShown() {

                                        }

                                        @Override
                                        public void onAdDismissed() {

                                        }

                                        @Override
                                        public void onLeftApplication() {

                                        }

                                        @Override
                                        public void onReturnedToApplication() {

                                        }
                                    });
                                }
                            });
                            mInterstitialAd.loadAd(aR);

                        } else if (check.equals("unity")) {
                            final android.os.Handler handlerUni = new android.os.Handler();
                            // Unity path: nothing is requested here; the ad is shown only if the
                            // placement from Config is already ready, and otherwise this round is
                            // skipped with the counter unchanged.
                            boolean canBeShow = UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar());

                            if (canBeShow) {

                                handlerUni.post(() -> {
                                    // Show and counter reset happen in the same posted task, so
                                    // the counter returns to 0 only when show has been called.
                                    UnityAds.show(WalletActivity.this, Config.getInstance(getApplicationContext()).getUnityInterstellar());
                                    editor.putInt("count ad", 0);
                                    editor.commit();
                                });
                            }
                        } else if (check.equals("appodeal")) {

                            // These callbacks only log each interstitial event under the
                            // "APPODEAL" tag; none of them touches the counter or the layout.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                                @Override
                                public void onInterstitialLoaded(boolean b) {
                                    Log.e("APPODEAL", "Loaded");
                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    Log.e("APPODEAL", "FailedToLoad");
                                }

                                @Override
                                public void onInterstitialShown() {
                                    Log.e("APPODEAL", "Shown");
                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    Log.e("APPODEAL", "ShowFailed");
                                }

                                @Override
                                public void onInterstitialClicked() {
                                    Log.e("APPODEAL", "Clicked");
                                }

                                @Override
                                public void onInterstitialClosed() {
                                    Log.e("APPODEAL", "Closed");
                                }

                                @Override
                                public void onInterstitialExpired() {
                                    Log.e("APPODEAL", "Expired");
                                }
                            });


                            final android.os.Handler handlerA = new android.os.Handler();
                            // As with Unity, only an interstitial that Appodeal already has loaded
                            // is shown, and the reset to 0 happens in the same posted task as the
                            // show call.
                            boolean canBeLoad = Appodeal.isLoaded(Appodeal.INTERSTITIAL);
                            if (canBeLoad) {

                                handlerA.post(() -> {
                                    Appodeal.show(WalletActivity.this, Appodeal.INTERSTITIAL);
                                    editor.putInt("count ad", 0);
                                    editor.commit();
                                });
                            }

                        }

                    }
                }

            }, 500);

        }
    }

    /**
     * The MoPub and Yandex banners keep loading and refreshing until destroyed, so they go with
     * the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // moPubView is assigned only in the MoPub branch of loadBanner, so it is null for every
        // other network.
        if (moPubView != null) {
            moPubView.destroy();
        }
        // yandex is assigned on every run of loadBanner, which onCreate always makes, so unlike
        // moPubView it is not null here.
        yandex.destroy();
    }

    /**
     * Banner state set up by loadBanner and read by its callbacks, by the image click handler and
     * by onDestroy.
     */
    private BannersList banners;
    private ImageView imageViewBanner;
    private MoPubView moPubView;
    private LinearLayout linearLayout;
    private BannerView unity;
    private BannerAdView yandex;

    /**
     * Starts the MoPub and Unity SDKs, hides the banner container, then branches on checkBanner:
     * each known network name puts that network's banner into linearLayout4, and any other value
     * falls back to an image banner whose URL comes from BannersList. For "admob" none of the
     * inner branches match, so the container stays hidden.
     */
    private void loadBanner() {

        initializeMoPub();
        UnityAds.initialize(WalletActivity.this, Config.getInstance(getApplicationContext()).getUnityId(), false);
        unity = new BannerView(WalletActivity.this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));

        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        // The container starts hidden and appears only once a branch below, or a load callback,
        // makes it visible.
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(WalletActivity.this);
        final String check = banners.checkBanner();

        if (check.equals("admob") || check.equals("yandex") || check.equals("unity") || check.equals("mopub") || check.equals("appodeal")) {
            if (check.equals("yandex")) {
                // Yandex: a 320x50 banner with the block id from Config replaces the container's
                // content, and its listener shows the container on load and hides it on failure.
                yandex.setAdSize(AdSize.BANNER_320x50);
                yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
                linearLayout.removeView(imageViewBanner);
                final AdRequest adRequest = new AdRequest.Builder().build();
                yandex.loadAd(adRequest);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                linearLayout.addView(yandex);
                yandex.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError error) {

                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeftApplication() {

                    }

                    @Override
                    public void onReturnedToApplication() {

                    }
                });
                yandex.loadAd(adRequest);
            } else if (check.equals("appodeal")) {
                // Appodeal: 728x90 banners are enabled, Appodeal's banner view replaces the
                // container's content and is shown at once, and the callbacks then hide the
                // container if loading or showing fails.
                Appodeal.set728x90Banners(true);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                com.appodeal.ads.BannerView bannerView = Appodeal.getBannerView(this);
                linearLayout.removeAllViews();
                linearLayout.addView(bannerView);

                Appodeal.show(this, Appodeal.BANNER_VIEW);


                linearLayout.setVisibility(View.VISIBLE);


                Appodeal.setBannerCallbacks(new BannerCallbacks() {

                    @Override
                    public void onBannerLoaded(int i, boolean b) {

                        linearLayout.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onBannerFailedToLoad() {
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerShown() {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerShowFailed() {
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerClicked() {
                    }

                    @Override
                    public void onBannerExpired() {
                    }

                });

                Appodeal.show(this, Appodeal.BANNER_VIEW);

            } else if (check.equals("mopub")) {

                // MoPub: the view is built with the application context, given the ad unit from
                // Config at HEIGHT_50, loaded and placed in the container.
                moPubView = new MoPubView(getApplicationContext());
                moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
                linearLayout.removeAllViews();
                linearLayout.addView(moPubView);
                imageViewBanner.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        // Only these three error codes hide the container; any other failure
                        // leaves its visibility as it was.
                        if (errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.SERVER_ERROR || errorCode == MoPubErrorCode.WARMUP) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        // A click removes the banner from the container and hides it, so the slot
                        // stays empty afterwards.
                        linearLayout.removeAllViews();
                        linearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                    }
                });
            } else if (check.equals("unity")) {
                // Unity: a fresh BannerView with the placement and dynamic size from Config
                // replaces the container's content before load() runs.
                unity = new BannerView(WalletActivity.this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
                linearLayout.removeAllViews();
                linearLayout.addView(unity);
                unity.load();

                unity.setListener(new BannerView.Listener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerAdView) {
                        super.onBannerLoaded(bannerAdView);
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                        super.onBannerFailedToLoad(bannerAdView, errorInfo);
                        // Only a no-fill error hides the container; other load errors leave it
                        // visible.
                        if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClick(BannerView bannerAdView) {
                        super.onBannerClick(bannerAdView);
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerAdView) {
                        super.onBannerLeftApplication(bannerAdView);
                    }
                });

            }
        } else {
            // Fallback for any other check value: the container and image view are shown right
            // away, and 100 ms later the URL from BannersList is loaded into the image with
            // Picasso, scaled to fit.
            linearLayout.setVisibility(View.VISIBLE);

            imageViewBanner.setVisibility(View.VISIBLE);

            final Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {

                        if (yandex != null) {
                            linearLayout.removeView(yandex);

                        }
                        String banner = banners.getBanner(getApplicationContext());

                        // An empty URL skips loading, leaving the image view as the layout draws
                        // it.
                        if (!banner.equals("")) {

                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get()
                                    .load(banner)
                                    .fit()
                                    .into(imageViewBanner);
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from this delayed work is printed and ignored,
                        // so the screen keeps running.
                        e.printStackTrace();
                    }
                }
            }, 100);
        }

        // Tapping the image opens the URL saved under "URLW". This happens for any check value
        // other than the four listed, which includes the image-banner fallback. When no app can
        // open it (as when none is saved), a toast says so instead of a crash.
        imageViewBanner.setOnClickListener(x -> {
            if (!check.equals("admob") && !check.equals("yandex") && !check.equals("unity") && !check.equals("mopub")) {

                SharedPreferences sharedWeb = getSharedPreferences("URLW", MODE_PRIVATE);
                String urlW = sharedWeb.getString("URLW", "");
                Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlW));
                try {
                    startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(WalletActivity.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }

    /**
     * Starts the MoPub SDK with the id from Config, debug-level logging and legitimate interest
     * allowed; the listener passed in does nothing when setup ends.
     */
    private void initializeMoPub() {
        MoPub.initializeSdk(this,
                new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                        .withLogLevel(MoPubLog.LogLevel.DEBUG)
                        .withLegitimateInterestAllowed(true)
                        .build(), initSdkListener());
    }

    /**
     * Returns a listener whose only callback is empty, so the end of SDK setup triggers no further
     * work here.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override public void onInitializationFinished() {} };
    }
}
