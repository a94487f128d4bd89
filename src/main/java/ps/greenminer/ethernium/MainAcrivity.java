/*
 * Main screen of the mining simulator: it starts and stops ForegroundServiceA through action
 * intents and switches the screen between a running and an idle look to match the service's static
 * isRunning flag. The displayed counter comes from the "count" preferences or from the static
 * Simulation.inc, and loadUser, called on every resume, reconciles that value with the server
 * record, rebuilds the booster and power-level timers from the server's clock, and sets up the
 * offer wall. Ads run on two tracks: loadBanner fills a banner container from the network that
 * BannersList picks, and onResume may show a full-screen ad after the user comes back from another
 * screen. The state these paths share is SharedPreferences files plus static fields on Simulation,
 * User and this class.
 */
package ps.greenminer.ethernium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.sdk.OffersInit;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ps.greenminer.ethernium.dialogs.CustomDialogOffer;
import ps.greenminer.ethernium.dialogs.Helper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainAcrivity extends BaseActivity {

    /**
     * Google account read once in onCreate; loadUser and updateUserPowerLevel read the account
     * again themselves instead of using this field.
     */
    GoogleSignInAccount account;
    /**
     * Created in onCreate and driven only from here: postUITV attaches the counter views when
     * mining starts, and stopWorkUI detaches them when it stops.
     */
    Simulation simulation;
    private TextView counter;
    private ProgressBar progressBar;
    private TextView progressTV;
    /**
     * The start and stop controls. button, btnSecondStart and the Lottie view toggle mining on
     * every tap, while btnOn only starts it and btnOff only stops it.
     */
    private Button btnOn, btnOff, btnSecondStart, button, btnBox, referalBtn, btnBonuses, buttonStart2;
    private LottieAnimationView lottieAnimationView;
    SharedPreferences sharedPreferences;

    /**
     * Picks the network for the full-screen ad; onResume asks the singleton again rather than
     * reusing bannerFull.
     */
    private BannersListFull bannersFull;
    private String bannerFull;
    private Button booster24, booster6;
    private ImageView boost;
    private TextView tw6, tw24, boost100;
    private TextView timer24Tw, timer6Tw;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAdyandex;
    private TextView plus;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAdMob;
    RewardedAd mRewardedAd;
    private boolean isCanBeLoadAdMob = true;
    private MoPubInterstitial mInterstitial;
    private ImageView imageViewBanner;
    private TextView procents1, procents2, procents3, procents4, procents5;
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    private ImageView imageView6, imageView7, imageView8, imageView9, imageView10;
    private Button speed;
    private Button wallet;
    /**
     * Set to true when the Unity rewarded placement reports it is ready and to false on any Unity
     * Ads error; both writes happen in UnityAdsListener.
     */
    boolean isCanBeLoadUnity = true;
    private BannersList banners;
    private LinearLayout linearLayout;
    private BannerView bannerView;
    private MoPubView moPubView;
    private BannerAdView yandex;
    int adCounter = 0;
    /**
     * Replaced by a fresh instance on every tap of the speed button, so isShowing is checked on
     * the new object and not on any dialog opened earlier.
     */
    CustomDialogNoAds customDialogNoAds = new CustomDialogNoAds();
    /**
     * Static, so the booster countdowns outlive a recreated activity. checkBoost cancels both
     * before it starts new ones, which keeps at most one timer per booster writing into the timer
     * text views.
     */
    private static CountDownTimer cdt24;
    private static CountDownTimer cdt6;
    /**
     * Countdown for the power-level bonus window; updateBoostLevel cancels the old one before
     * starting another, so repeated loadUser calls do not stack timers.
     */
    private CountDownTimer countDownTimer;
    ImageView backgroundAd;
    ProgressBar progressBarAd;
    /**
     * Each name is used both as a preferences file and as the key inside it. checkBoost, checkDate
     * and the timers spell out the same two strings literally, so a change here has to be made
     * there too.
     */
    public static final String BOOST24 = "booster 24";
    public static final String BOOST6 = "booster 6";
    /**
     * Preferences file and key that hold the remaining milliseconds of the general booster; any
     * value above zero counts as active.
     */
    public static final String BOOSTER = "BOOSTER";


    /**
     * Offer wall credentials, filled in loadUser from the Google account id and from two Config
     * getters just before OTOfferWallSettings.configInit is called.
     */
    public static String YOUR_OW_USER_ID;
    public static String YOUR_OW_APP_ID;
    public static String YOUR_OW_SECRET_KEY;

    private com.unity3d.services.banners.BannerView unity;
    /**
     * Starts empty; nothing in this class changes it.
     */
    String currentReward = "";

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Reloads the stored counter into User every time the screen becomes visible, so values
     * written by other screens while this one was stopped are picked up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        User.setCurrentNumber(sharedPreferences.getLong("count", 0));
    }

    /**
     * Does the same reload after the activity is recreated from saved state.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        User.setCurrentNumber(sharedPreferences.getLong("count", 0));
    }

    /**
     * Builds the whole screen. MoPub is set up before anything else, and the network check comes
     * before any view lookup: with no connection the activity opens CheckInternet and finishes.
     * Android then skips onStart and onResume, so the fields that stay null on that path are never
     * touched. On the connected path the order is fixed: views first, then ad setup, the counter
     * reload, the restored service state, and last the click handlers.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Read once here; the full-screen ad code in onResume asks BannersListFull again, so a
        // network change made elsewhere still takes effect there.
        bannersFull = BannersListFull.getInstance(getApplicationContext());
        bannerFull = bannersFull.checkBanner();
        initializeMoPub();
        // Shows the Config text as HTML only when it is not empty; LinkMovementMethod makes any
        // links in it tappable.
        if (!Config.getInstance(this).getImp1().equals("")) {
            TextView imp = findViewById(R.id.imp);
            imp.setText(Html.fromHtml(Config.getInstance(this).getImp1()));
            imp.setMovementMethod(LinkMovementMethod.getInstance());
            imp.setVisibility(View.VISIBLE);
        }
        lottieAnimationView = findViewById(R.id.imageView3);
        account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());

        // With no active, connected network the rest of the setup is skipped entirely.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(MainAcrivity.this, CheckInternet.class));
            finish();
        } else {
            imageView1 = findViewById(R.id.imageView18);
            imageView2 = findViewById(R.id.imageView17);
            imageView3 = findViewById(R.id.imageView16);
            imageView4 = findViewById(R.id.imageView15);
            imageView5 = findViewById(R.id.imageView14);
            imageView6 = findViewById(R.id.imageView23);
            imageView7 = findViewById(R.id.imageView22);
            imageView8 = findViewById(R.id.imageView21);
            imageView9 = findViewById(R.id.imageView20);
            imageView10 = findViewById(R.id.imageView19);
            procents1 = findViewById(R.id.textView22);
            procents2 = findViewById(R.id.textView24);
            procents3 = findViewById(R.id.textView25);
            procents4 = findViewById(R.id.textView26);
            procents5 = findViewById(R.id.textView27);
            speed = findViewById(R.id.buttonStart3);
            wallet = findViewById(R.id.button4);
            // Sets IS_CAN_BE_SHOWN before leaving, so that onResume, on return, makes one
            // full-screen ad attempt. The referral, bonus, second-start and box buttons below set
            // the same flag; the boost icon does not.
            wallet.setOnClickListener(view -> {
                SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("IS_CAN_BE_SHOWN", true);
                // commit() writes synchronously, so the flag is on disk before the next activity
                // starts and before this one's onResume can run again.
                editor.commit();
                FadeOutAnimation.setUpFadeAnimation(view, 300);
                startActivity(new Intent(MainAcrivity.this, WalletActivity.class));

            });
            timer6Tw = findViewById(R.id.boost6Timer);
            timer24Tw = findViewById(R.id.boost24Timer);
            boost100 = findViewById(R.id.boost24Tw2);
            tw6 = findViewById(R.id.boost6Tw);
            tw24 = findViewById(R.id.boost24Tw);
            booster24 = findViewById(R.id.booster24);
            booster6 = findViewById(R.id.booster6);
            boost = findViewById(R.id.boost);
            progressBarAd = findViewById(R.id.progressBar3);
            backgroundAd = findViewById(R.id.imageView4);

            // Opens Bonus with a "fade" extra and does not set IS_CAN_BE_SHOWN, so coming back
            // from this path triggers no full-screen ad.
            boost.setOnClickListener(view -> startActivity(new Intent(MainAcrivity.this, Bonus.class).putExtra("fade", true)));

            // Opens the 24-hour reward dialog using the localized text and heading.
            // RewardDialogListener receives this activity so that it can react to the user's
            // choice.
            speed.setOnClickListener(view -> {
                FadeOutAnimation.setUpFadeAnimation(view, 300);
                customDialogNoAds = new CustomDialogNoAds();
                if (!customDialogNoAds.isShowing()) {
                    customDialogNoAds.showDialog(this,getResources().getString(R.string.ads_text), getResources().getString(R.string.head_ads), CustomDialogNoAds.STATUS24);
                }
                customDialogNoAds.setDialogListener(new RewardDialogListener(this));
            });

            // Banner setup runs before the interstitial objects are created. It also initializes
            // Unity Ads with UnityAdsListener, which the rewarded flow depends on.
            loadBanner();

            // Yandex interstitial and request kept as fields; onResume builds its own local
            // instance and request when Yandex is chosen.
            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();

            // Loaded here so that the MoPub branch in onResume can test isReady() without waiting
            // for a load.
            mInterstitial = new MoPubInterstitial(this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();
            plus = findViewById(R.id.plus);


            // Same flag-then-navigate pattern as the wallet button, here for the Referals screen.
            referalBtn = findViewById(R.id.referalsBonuses);
            referalBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Referals.class));
                }
            });
            // Both the bonuses button and buttonStart2 open Bonus after setting IS_CAN_BE_SHOWN;
            // only buttonStart2 plays the fade first.
            btnBonuses = findViewById(R.id.buttonReferals);
            buttonStart2 = findViewById(R.id.buttonStart2);
            btnBonuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Bonus.class));
                }
            });
            buttonStart2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FadeOutAnimation.setUpFadeAnimation(view, 300);

                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Bonus.class));
                }
            });

            // Reloads the stored counter into User before currentValue is read, so User matches
            // the preferences before any handler can run.
            sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
            User.setCurrentNumber(sharedPreferences.getLong("count", 0));
            btnBox = findViewById(R.id.main_scree_btn);
            btnOn = findViewById(R.id.buttonOn);
            btnOff = findViewById(R.id.buttonOff);
            btnSecondStart = findViewById(R.id.buttonSecondStart);
            button = findViewById(R.id.buttonStart);
            counter = findViewById(R.id.counter);
            progressBar = findViewById(R.id.progressBar2);
            progressTV = findViewById(R.id.progressTV);
            simulation = new Simulation();
            // Prefers Simulation.inc when it is not zero. %07d pads to seven digits: 1234 becomes
            // "0001234" and is shown as "0,0001234". A value with more digits, such as 12345678,
            // prints in full.
            long currentValue = checkSP();
            String shortValue = String.format("%07d", currentValue);
            // Clears the "check" flag every time this screen is created.
            checkInfo();

            btnBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(MainAcrivity.this, Box.class));
                }
            });

            // The service flag is static, so it survives this activity being destroyed. When it is
            // already set, only the running look is restored and counter updates are reattached;
            // no start intent is sent, so the service is not started twice.
            if (ForegroundServiceA.isRunning) {
                plus.setVisibility(View.VISIBLE);
                setUpFadeAnimation(plus);
                counter.setText("0," + shortValue);
                // Gives the simulation the counter, progress text and progress bar to update while
                // mining runs.
                simulation.postUITV(counter, progressTV, progressBar, getApplicationContext());
                button.setVisibility(View.VISIBLE);
                btnSecondStart.setVisibility(View.INVISIBLE);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setVisibility(View.VISIBLE);
                progressTV.setVisibility(View.VISIBLE);
                btnOn.setBackground(getResources().getDrawable(R.drawable.on_second_state));
                btnOff.setBackground(getResources().getDrawable(R.drawable.off_second_state));

            } else {
                // Idle path: a stop intent is sent even when the flag is already false, so a
                // service that is still around is asked to stop whenever the screen opens idle.
                plus.setText(" ");
                simulation.stopWorkUI();
                stopService();
                button.setVisibility(View.GONE);
                btnSecondStart.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_start_second_state));

                lottieAnimationView.pauseAnimation();
                btnSecondStart.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);

                btnOn.setBackground(getResources().getDrawable(R.drawable.on));
                btnOff.setBackground(getResources().getDrawable(R.drawable.off));

            }

            // The main start button, the second start button and the animation all toggle; the on
            // and off buttons below act only when the toggle would move toward their own state.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainClick();
                }
            });
            // Ignored while running, so tapping "on" twice cannot stop mining.
            btnOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ForegroundServiceA.isRunning) {
                        mainClick();
                    }
                }
            });

            // Ignored while idle, so tapping "off" cannot start mining.
            btnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ForegroundServiceA.isRunning) {
                        mainClick();
                    }
                }
            });
            btnSecondStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mainClick();
                }
            });
            lottieAnimationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainClick();
                }
            });


        }
    }

    /**
     * Groups the ten bonus icons into two rows of five and hands each row to FadeOutAnimation with
     * 1500 and 250. It runs from onResume, so the animation restarts on every return to the
     * screen.
     */
    private void setUpImages() {
        List<ImageView> imageViews1 = new ArrayList<>();
        List<ImageView> imageViews2 = new ArrayList<>();
        imageViews1.add(imageView1);
        imageViews1.add(imageView2);
        imageViews1.add(imageView3);
        imageViews1.add(imageView4);
        imageViews1.add(imageView5);
        imageViews2.add(imageView6);
        imageViews2.add(imageView7);
        imageViews2.add(imageView8);
        imageViews2.add(imageView9);
        imageViews2.add(imageView10);

        FadeOutAnimation.setUpFadeAnimation(imageViews1, 1500, 250);
        FadeOutAnimation.setUpFadeAnimation(imageViews2, 1500, 250);

    }

    /**
     * Applies the stored booster state to the screen. Each booster whose remaining time is above
     * zero gets a countdown and a locked, highlighted button. A value of zero or below changes
     * nothing, so the views keep whatever state they already had.
     */
    private void checkBoost() {
        // Cancelling first matters because checkDate calls this on every loadUser; without it, old
        // and new timers would both write into the same text view.
        if (cdt24 != null) {
            cdt24.cancel();
        }
        if (cdt6 != null) {
            cdt6.cancel();
        }
        // The preferences hold remaining milliseconds, not an end time; checkDate recomputes them
        // from the server clock before calling this.
        SharedPreferences sp24Spref = getSharedPreferences("booster 24", MODE_PRIVATE);
        long timeLeft24 = sp24Spref.getLong("booster 24", 0l);
        if (timeLeft24 > 0) {
            loadTimer24(getSharedPreferences("booster 24", MODE_PRIVATE).getLong("booster 24", 0l), timer24Tw);
            // Only the 24-hour button gets null checks; the 6-hour block below uses booster6
            // directly.
            if (booster24 != null) {
                booster24.setClickable(false);
            }
            if (booster24 != null) {
                booster24.setEnabled(false);
            }
            tw24.setTextColor(Color.parseColor("#41DAAE"));
            timer24Tw.setTextColor(Color.parseColor("#41DAAE"));
            if (booster24 != null) {
                booster24.setAlpha(1f);
            }
            if (booster24 != null) {
                booster24.setBackground(ContextCompat.getDrawable(this, R.drawable.boost_on_10));
            }

        }
        // Same handling for the 6-hour booster, with its own timer, text views and artwork.
        SharedPreferences sp6Spref = getSharedPreferences("booster 6", MODE_PRIVATE);
        long timeLeft6 = sp6Spref.getLong("booster 6", 0l);
        if (timeLeft6 > 0) {
            loadTimer6(getSharedPreferences("booster 6", MODE_PRIVATE).getLong("booster 6", 0l), timer6Tw);
            booster6.setClickable(false);
            booster6.setEnabled(false);
            tw6.setTextColor(Color.parseColor("#41DAAE"));
            timer6Tw.setTextColor(Color.parseColor("#41DAAE"));
            booster6.setAlpha(1f);
            booster6.setBackground(ContextCompat.getDrawable(this, R.drawable.boost_on_20));
        }
        // The general booster only changes the icon and shows the boost100 label; it has no
        // countdown of its own here.
        SharedPreferences spBoostSpref = getSharedPreferences(BOOSTER, MODE_PRIVATE);
        if (spBoostSpref.getLong(BOOSTER, 0l) > 0) {
            boost.setImageResource(R.drawable.boost_active);
            boost100.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the server's timestamps into remaining booster time, measured against the server's
     * current time and not the device clock, so a wrong phone clock does not stretch or shorten a
     * booster. A booster is recomputed only when its local value is already above zero; the server
     * dates alone never switch one on. checkBoost then applies the results.
     */
    private void checkDate(Post userInf) {
        // Each Date from the Post is turned into epoch milliseconds through a Calendar so that the
        // differences below are plain long arithmetic.
        Calendar cal6 = Calendar.getInstance();
        cal6.setTime(userInf.getTIMER6());
        //boost
        Calendar cB = Calendar.getInstance();
        cB.setTime(userInf.getBOOST());

        Calendar cal24 = Calendar.getInstance();
        cal24.setTime(userInf.getTIMER24());
        // Server time at the moment of the response; every elapsed time below is measured from it.
        Calendar currentServerDate = Calendar.getInstance();
        currentServerDate.setTime(userInf.getCURRENT_SERVER_DATE());
        //boost
        long tBoost = cB.getTimeInMillis();

        long t6 = cal6.getTimeInMillis();
        long t24 = cal24.getTimeInMillis();
        long dateStart = currentServerDate.getTimeInMillis();
        SharedPreferences.Editor editor24Spref = getSharedPreferences("booster 24", MODE_PRIVATE).edit();
        SharedPreferences.Editor editor6Spref = getSharedPreferences("booster 6", MODE_PRIVATE).edit();
        //boost
        SharedPreferences.Editor editorBoostSpref = getSharedPreferences(BOOSTER, MODE_PRIVATE).edit();

        // Remaining = getOne() hours minus the time elapsed since the boost started. With getOne()
        // = 2 and the server 30 minutes past the boost: 7,200,000 − 1,800,000 = 5,400,000 ms is
        // stored.
        if (getSharedPreferences(BOOSTER, MODE_PRIVATE).getLong(BOOSTER, 0) > 0) {
            // getOne() is multiplied by 60 * 60 * 1000, so it counts hours.
            long boosterLeft = Config.getInstance(getApplicationContext()).getOne() * 60 * 60 * 1000;
            // The result is stored as it is; checkBoost treats only values above zero as active.
            boosterLeft = boosterLeft - ((dateStart) - tBoost);
            editorBoostSpref.putLong(BOOSTER, boosterLeft).apply();
        }
        // 86,400,000 ms is 24 hours. A booster started 20 hours before server time gives
        // 86,400,000 − 72,000,000 = 14,400,000 ms, which is 4 hours left.
        if (getSharedPreferences("booster 24", MODE_PRIVATE).getLong("booster 24", 0) > 0) {
            long difference24 = (dateStart) - t24;
            long timeLeft = 86400000L - difference24;
            // Past the 24-hour mark the value is pinned to 0, so checkBoost leaves the booster
            // off.
            if (timeLeft < 0) {
                editor24Spref.putLong("booster 24", 0).apply();
            } else {
                editor24Spref.putLong("booster 24", timeLeft).apply();
            }
        }
        // 21,600,000 ms is 6 hours. The difference is stored without pinning, and a negative value
        // is simply not above zero when checkBoost reads it.
        if (getSharedPreferences("booster 6", MODE_PRIVATE).getLong("booster 6", 0) > 0) {
            long difference6 = (dateStart) - t6;
            long timeLeft6 = 21600000L - difference6;
            editor6Spref.putLong("booster 6", timeLeft6).apply();
        }
        // Must come after the writes above so that the timers start from the freshly computed
        // values.
        checkBoost();
    }

    /**
     * Counts down the 24-hour booster in one-second steps into the given text view, then resets
     * its look and its stored value.
     */
    private void loadTimer24(long arg, TextView tvt) {
        cdt24 = new CountDownTimer(arg, 1000) {
            // Splits the remaining time into hours, minutes and seconds without zero padding:
            // 3,723,000 ms gives 1 hour, then 2 minutes from the remaining 123,000 ms, then 3
            // seconds, shown as "1:2:3".
            public void onTick(long millisUntilFinished) {

                // Subtracting each unit after taking it keeps the next unit from including time
                // already shown; % 24 caps the hour field below 24.
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                tvt.setText(hours + ":" + minutes + ":" + seconds);
            }

            // Restores the idle colours and artwork and writes 0, so a later checkBoost does not
            // restart the countdown.
            public void onFinish() {
                tw24.setTextColor(Color.parseColor("#E5E5E5"));
                timer24Tw.setTextColor(Color.parseColor("#E5E5E5"));
                booster24.setAlpha(1f);
                booster24.setBackground(ContextCompat.getDrawable(MainAcrivity.this, R.drawable.boost_off_10));
                // Written with commit(), so the zero is on disk before any following read of the
                // same preferences.
                SharedPreferences.Editor editor = getSharedPreferences("booster 24", MODE_PRIVATE).edit();
                editor.putLong("booster 24", 0);
                editor.commit();
            }
        }.start();
    }

    /**
     * Same countdown as loadTimer24, for the 6-hour booster and its own views and preferences.
     */
    private void loadTimer6(long arg, TextView tvt) {
        cdt6 = new CountDownTimer(arg, 1000) {
            // Same hours, minutes and seconds breakdown as the 24-hour timer.
            public void onTick(long millisUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                tvt.setText(hours + ":" + minutes + ":" + seconds);
            }

            // On expiry the 6-hour artwork goes back to its idle form and the stored value becomes
            // 0.
            public void onFinish() {
                tw6.setTextColor(Color.parseColor("#E5E5E5"));
                timer6Tw.setTextColor(Color.parseColor("#E5E5E5"));
                booster6.setAlpha(1f);
                booster6.setBackground(ContextCompat.getDrawable(MainAcrivity.this, R.drawable.boost_off_20));
                SharedPreferences.Editor editor = getSharedPreferences("booster 6", MODE_PRIVATE).edit();
                editor.putLong("booster 6", 0);
                editor.commit();
            }
        }.start();
    }

    /**
     * Single toggle used by every start and stop control. It branches on
     * ForegroundServiceA.isRunning, so the service flag and not the current look of the screen
     * decides which way it goes.
     */
    private void mainClick() {
        // Start path: the counter views are attached to the simulation before the start intent is
        // sent.
        if (!ForegroundServiceA.isRunning) {
            plus.setText("+");
            setUpFadeAnimation(plus);
            simulation.postUITV(counter, progressTV, progressBar, getApplicationContext());
            startService();
            button.setVisibility(View.VISIBLE);
            btnSecondStart.setVisibility(View.INVISIBLE);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
            progressTV.setVisibility(View.VISIBLE);
            btnOn.setBackground(getResources().getDrawable(R.drawable.on_second_state));
            btnOff.setBackground(getResources().getDrawable(R.drawable.off_second_state));
        } else {
            // Stop path: counter updates are detached before the stop intent is sent, then the
            // idle look is restored.
            plus.setText(" ");
            simulation.stopWorkUI();
            stopService();
            button.setVisibility(View.GONE);
            btnSecondStart.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_start_second_state));

            lottieAnimationView.pauseAnimation();
            btnSecondStart.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.INVISIBLE);

            btnOn.setBackground(getResources().getDrawable(R.drawable.on));
            btnOff.setBackground(getResources().getDrawable(R.drawable.off));

        }
    }

    /**
     * Sends the larger of the stored counter and Simulation.inc to the server. The response is
     * only logged; nothing local changes.
     */
    private void updateValue(SharedPreferences sharedPreferences, int id) {
        Log.e("Call", "called");
        // With 500 stored and Simulation.inc at 650, valueNow becomes 650. With Simulation.inc at
        // 0 the stored value is sent.
        long valueNow = sharedPreferences.getLong("count", 0);
        if (Simulation.inc != 0) {
            if (Simulation.inc > sharedPreferences.getLong("count", 0)) {
                valueNow = Simulation.inc;
            }
        }
        // enqueue runs the request asynchronously; the callbacks only write to the log.
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().updateValue(id, valueNow)
                .enqueue(new Callback<Post>() {
                    @Override
                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                        if (response.isSuccessful()) {
                            Log.i("TAG", "post submitted to API." + response.body().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                        Log.e("Call", "called");
                        Log.i("TAG", "post submitted to API." + t.getMessage());
                    }
                });
    }

    /**
     * Starting and stopping both go through startService with an action string, and the service
     * tells the two apart by that action.
     */
    public void startService() {
        Intent serviceIntent = new Intent(this, ForegroundServiceA.class);
        serviceIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
        startService(serviceIntent);
    }

    /**
     * The stop request is also delivered with startService, carrying the stop action, rather than
     * by calling stopService.
     */
    public void stopService() {
        Intent stopIntent = new Intent(this, ForegroundServiceA.class);
        stopIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        startService(stopIntent);
    }


    /**
     * Every return to the screen restarts the icon animation, may show a full-screen ad, reloads
     * the user from the server and redraws the counter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpImages();
        // The flag is cleared as soon as it is seen, so each trip away through a flagged button
        // allows only one ad attempt.
        SharedPreferences spref = this.getSharedPreferences("IS_CAN_BE_SHOWN",
                MODE_PRIVATE);
        if (spref.getBoolean("IS_CAN_BE_SHOWN", false)) {
            SharedPreferences.Editor editor2 = spref.edit();
            editor2.putBoolean("IS_CAN_BE_SHOWN", false);
            editor2.commit();

            // The ad check runs 500 ms later on the main looper.
            android.os.Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Counts returns in "count ad". The count goes back to 0 only when an ad is
                    // actually shown or loaded, so failed attempts keep it growing and the next
                    // return tries again.
                    SharedPreferences sharedPreferencesAd = getSharedPreferences("count ad", MODE_PRIVATE);
                    int countAd = sharedPreferencesAd.getInt("count ad", 0);
                    SharedPreferences.Editor editor = sharedPreferencesAd.edit();
                    editor.putInt("count ad", ++countAd);
                    editor.commit();
                    // The network is looked up again at this moment rather than taken from
                    // bannerFull.
                    String checkAdNetwork = BannersListFull.getInstance(getApplicationContext()).checkBanner();
                    // The threshold comes from Helper.calcResult, fed with the Config constant and
                    // the current stored counter, so it can change as the counter grows.
                    if (countAd >= Helper.calcResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0))) {
                        android.os.Handler handler = new android.os.Handler();
                        // Yandex: a new interstitial is built here, and the counter is reset and
                        // the ad shown from its onAdLoaded callback.
                        if (checkAdNetwork.equals("yandex")) {
                            InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
                            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
                            AdRequest adRequest2 = new AdRequest.Builder().build();
                            // The listener is attached in a posted Runnable, so it is set on a
                            // later turn of the main loop than the loadAd call below.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            Log.e("yandex", "onAdLoaded");
                                            // The counter is reset only once an ad has loaded; a
                                            // failed load leaves it unchanged.
                                            editor.putInt("count ad", 0);
                                            editor.commit();

                                            mInterstitialAdyandex.show();
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                                            Log.e("yandex", "fail" + adRequestError.getCode() + adRequestError.getDescription());
                                        }

                                        @Override
                                        public void onAdShown() {
                                            Log.e("yandex", "onAdShown");
                                        }

                                        @Override
                                        public void onAdDismissed() {
                                            Log.e("yandex", "onAdDismissed");
                                        }

                                        @Override
                                        public void onLeftApplication() {
                                            Log.e("yandex", "onLeftApplication");
                                        }

                                        @Override
                                        public void onReturnedToApplication() {
                                            Log.e("yandex", "onReturnedToApplication");
                                        }
                                    });
                                }
                            });
                            // Starts the asynchronous load; the result arrives through the
                            // listener above.
                            mInterstitialAdyandex.loadAd(adRequest2);
                        } else if (checkAdNetwork.equals("mopub")) {
                            // MoPub: shows only if the interstitial loaded in onCreate is ready;
                            // otherwise nothing happens and the counter keeps its value.
                            if (mInterstitial.isReady()) {
                                handler.post(() -> {
                                    editor.putInt("count ad", 0);
                                    editor.commit();
                                    mInterstitial.show();
                                });
                            }
                        } else if (checkAdNetwork.equals("unity")) {
                            // Unity: shows the interstitial placement from Config only if Unity
                            // Ads reports it ready, then resets the counter.
                            android.os.Handler handler2 = new android.os.Handler();
                            if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
                                handler2.post(() -> {
                                    UnityAds.show(MainAcrivity.this, Config.getInstance(getApplicationContext()).getUnityInterstellar());
                                    editor.putInt("count ad", 0);
                                    editor.commit();

                                });
                            }
                        } else if (checkAdNetwork.equals("appodeal")) {
                            // The Appodeal callbacks only log. Whether an ad is shown is decided
                            // solely by the isLoaded check below.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                                @Override
                                public void onInterstitialLoaded(boolean isPrecache) {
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

                            android.os.Handler handler2 = new android.os.Handler();
                            // The counter is reset only when a loaded ad is shown.
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                handler2.post(() -> {
                                    Appodeal.show(MainAcrivity.this, Appodeal.INTERSTITIAL);
                                    editor.putInt("count ad", 0);
                                    editor.commit();
                                });
                            }
                        }


                    }
                }
            }, 500);
        }

        // Asynchronous; its response may later replace the counter value and the timers set up
        // here.
        loadUser();
        long currentValue = 0;
        // The text is drawn from the local value straight away, without waiting for the server.
        try {
            currentValue = checkSP();
            String shortValue = String.format("%07d", currentValue);

            counter.setText("0," + shortValue);
        } catch (NullPointerException r) {
            // If this path hits a null, the user is sent back to SplashScreen and this screen
            // closes.
            startActivity(new Intent(this, SplashScreen.class));
            finish();
        }
    }

    /**
     * Returns Simulation.inc whenever it is not zero, otherwise the stored counter. Unlike
     * updateValue it does not compare the two: inc 300 with 500 stored returns 300.
     */
    private long checkSP() {
        long currentValue;
        if (Simulation.inc != 0) {
            currentValue = Simulation.inc;
        } else {
            sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
            currentValue = sharedPreferences.getLong("count", 0);
        }
        return currentValue;
    }

    /**
     * Blinks the text forever. The fade-out and the fade-in each start the other when they end, so
     * after the first fade-in they alternate with no end.
     */
    private void setUpFadeAnimation(TextView text4) {
        // Each half lasts 750 ms after a 750 ms offset, so one full blink cycle takes 3000 ms.
        Animation mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(750);
        mAnimation.setStartOffset(750);

        Animation anim2 = new AlphaAnimation(0, 1);
        anim2.setDuration(750);
        anim2.setStartOffset(750);

        // When the fade-out ends, the fade-in starts.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                text4.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // When the fade-in ends, the fade-out starts, which closes the loop.
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                text4.startAnimation(mAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The loop begins with the fade-in, from invisible to fully visible.
        text4.startAnimation(anim2);
    }

    /**
     * Checks the active network reported by ConnectivityManager.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so that case counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Writes false to the "check" preference with commit(), so the value is stored before onCreate
     * goes on.
     */
    private void checkInfo() {
        SharedPreferences.Editor sp = getSharedPreferences("check", MODE_PRIVATE).edit();
        sp.putBoolean("check", false);
        sp.commit();
    }

    /**
     * Fetches the user record, keyed by the first eight characters of the Google account id plus
     * the full id and the display name. On a valid record it reconciles the counter, rebuilds the
     * booster and power timers and sets up the offer wall. An invalid record signs the user out,
     * and a network failure opens ServerLostActivity.
     */
    private void loadUser() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String domain = account.getId();
        // substring(0, 8) requires an id of at least eight characters; the same slice is the key
        // in updateUserPowerLevel.
        String id = domain.substring(0, 8);

        String account_id = account.getId();
        String name = account.getDisplayName();
        // The callbacks run once the request completes, so everything below happens after onResume
        // has already returned.
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().getReferals(id, account_id, name)
                .enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                        Log.e("Call", "called");
                        // The record counts as valid only if the body exists and its insertUsers
                        // list is non-empty with a non-null first entry; anything else takes the
                        // sign-out branch.
                        if (response.isSuccessful() && response.body() != null && response.body().getInsertUsers() != null && !response.body().getInsertUsers().isEmpty() && response.body().getInsertUsers().get(0) != null) {
                            UserModel model = response.body();
                            // The server's power level goes into a static field; UnityAdsListener
                            // adds one to it when a rewarded ad completes.
                            Simulation.bonusLevel = model.getInsertUsers().get(0).getPower();
                            long db = model.getInsertUsers().get(0).getVALUE();
                            SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);

                            // Booster times are recomputed before the counter is reconciled; the
                            // two steps do not depend on each other.
                            checkDate(model.getInsertUsers().get(0));
                            // The larger value wins. If the server holds 900 and the device 700,
                            // 900 is written to User, Simulation.inc and the preferences; if the
                            // device is ahead, the local value is pushed up instead.
                            if (sharedPreferences.getLong("count", 0) < db) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                User.setCurrentNumber(db);
                                Simulation.inc = db;
                                editor.putLong("count", User.getCurrentNumber());
                                editor.commit();

                            } else {
                                // The push path parses the eight-character slice as an int.
                                int id = Integer.parseInt(domain.substring(0, 8));
                                updateValue(sharedPreferences, id);
                            }
                            // Draws the speed level, the bonus percentage and the power countdown
                            // from the same record.
                            updateBoostLevel(model.getInsertUsers().get(0));
                            // Offer wall settings: the user id is the Google account id, the
                            // secret key comes from getAdMobBanner and the app id from
                            // getAdMobFullScreenBlock.
                            YOUR_OW_USER_ID = account.getId();
                            YOUR_OW_SECRET_KEY = Config.getInstance(getApplicationContext()).getAdMobBanner();
                            YOUR_OW_APP_ID = Config.getInstance(getApplicationContext()).getAdMobFullScreenBlock();
                            OTOfferWallSettings.getInstance().configInit(YOUR_OW_APP_ID, YOUR_OW_SECRET_KEY, YOUR_OW_USER_ID);
                            OffersInit.getInstance().create(MainAcrivity.this);
                            // The offer dialog depends on getDialogUrl: "offerToro" waits for the
                            // offer wall to initialize; any other value shows the dialog at once
                            // if its text is set.
                            if (Config.getInstance(MainAcrivity.this).getDialogUrl().equals("offerToro")) {
                                OffersInit.getInstance().setOfferWallListener(new OfferWallListener() {
                                    @Override
                                    public void onOTOfferWallInitSuccess() {
                                        // Shows the offer dialog only when the stored OFFER_TIMER
                                        // plus getOfferTimer is earlier than now; with nothing
                                        // stored the base is 0, so the dialog appears.
                                        if (getSharedPreferences("OFFER_TIMER", MODE_PRIVATE).getLong("OFFER_TIMER", 0) + Config.getInstance(getApplicationContext()).getOfferTimer() < Calendar.getInstance().getTimeInMillis()) {
                                            CustomDialogOffer customDialog = new CustomDialogOffer();
                                            if (!customDialog.isShowing()) {
                                                customDialog.showDialog(MainAcrivity.this, Config.getInstance(MainAcrivity.this).getDialogLabel(),
                                                        Config.getInstance(MainAcrivity.this).getDialogText(),
                                                        Config.getInstance(MainAcrivity.this).getDialogOk(),
                                                        Config.getInstance(MainAcrivity.this).getDialogCancel(),
                                                        Config.getInstance(MainAcrivity.this).getDialogUrl()

                                                );
                                            }
                                        }
                                    }

                                    @Override
                                    public void onOTOfferWallInitFail(String msg) {
                                    }

                                    @Override
                                    public void onOTOfferWallOpened() {
                                    }

                                    // Adds an offer wall reward to the counter. The reward is
                                    // scaled by 1000 and added both to Simulation.inc (or to the
                                    // stored count if inc is 0) and to User, then stored.
                                    @Override
                                    public void onOTOfferWallCredited(double value, double totalreward) {
                                        SharedPreferences prefs = getSharedPreferences("count", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();

                                        // Casting truncates: value 0.25 gives 250, and value
                                        // 0.0004 gives 0, in which case no dialog is shown.
                                        long credit = (long) (value * 1000f);
                                        long newCount = (long) (value * 1000f + User.getCurrentNumber());
                                        // When inc is 0, the stored count is the base, so the
                                        // credit is added to what the screen already shows.
                                        if (Simulation.inc == 0) {
                                            Simulation.inc = prefs.getLong("count", 0) + credit;
                                        } else {
                                            Simulation.inc = Simulation.inc + credit;
                                        }
                                        User.setCurrentNumber(newCount);
                                        editor.putLong("count", User.getCurrentNumber());
                                        editor.commit();
                                        // 250 becomes "0000250" and, once trailing zeros are
                                        // stripped, is shown as "+0,000025 ETH".
                                        String result = String.format("%07d", credit);
                                        if (credit > 0) {
                                            CustomDialog customDialog = new CustomDialog();
                                            // runOnUiThread makes sure the dialog is built on the
                                            // main thread whichever thread delivers the callback.
                                            runOnUiThread(() -> {
                                                if (!customDialog.isShowing()) {
                                                    customDialog.showDialog(MainAcrivity.this, "+0," + result.replaceAll("0+$", "") + " ETH");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onOTOfferWallClosed() {
                                    }
                                });
                            } else {
                                // With any other dialog URL, the offer dialog is shown straight
                                // away as long as its text is not empty.
                                if (!Config.getInstance(MainAcrivity.this).getDialogText().equals("")) {
                                    CustomDialogOffer customDialog = new CustomDialogOffer();
                                    if (!customDialog.isShowing()) {
                                        customDialog.showDialog(MainAcrivity.this, Config.getInstance(MainAcrivity.this).getDialogLabel(),
                                                Config.getInstance(MainAcrivity.this).getDialogText(),
                                                Config.getInstance(MainAcrivity.this).getDialogOk(),
                                                Config.getInstance(MainAcrivity.this).getDialogCancel(),
                                                Config.getInstance(MainAcrivity.this).getDialogUrl()
                                        );
                                    }
                                }
                            }

                        } else {
                            // A response without a usable user signs the user out and restarts at
                            // SplashScreen; the flags clear the task so back navigation cannot
                            // return here.
                            SignOut.logOut(getApplicationContext(), MainAcrivity.this);
                            startActivity(new Intent(MainAcrivity.this, SplashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }

                    // A failed request replaces this screen with ServerLostActivity.
                    @Override
                    public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                        Log.e("Call", "called");
                        startActivity(new Intent(MainAcrivity.this, ServerLostActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Shows the power level and its six-hour window. The window ends 21,600,000 ms after
     * getBonusTimer. Past that, a non-zero power is reset on the server; otherwise a countdown
     * runs until the window ends. The speed labels and the bonus icons come from the same Post.
     */
    private void updateBoostLevel(Post post) {
        TextView speedLevel = findViewById(R.id.counter2);
        TextView bonus = findViewById(R.id.counter3);
        TextView timeTw = findViewById(R.id.counter4);
        // Both sides are taken from the server: the window is open while the bonus time plus 6
        // hours is not yet before the server's current time.
        if ((post.getBonusTimer().getTime() + (21600000l)) < post.getCURRENT_SERVER_DATE().getTime()) {
            if (post.getPower() != 0) {

                // The reset chain ends in loadUser, which calls this method again; by then the
                // power is 0, so no further reset is requested.
                updateUserPowerLevel(0, 0);
            }
            // Once the window has passed, the remaining time shows as "0:0:0".
            timeTw.setText(getResources().getString(R.string.left) + " " + 0 + ":" + 0 + ":" + 0);
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The remaining time comes from the server clock: a bonus started 2 hours before
            // server time counts down from 14,400,000 ms.
            countDownTimer = new CountDownTimer((post.getBonusTimer().getTime() + (21600000l) - post.getCURRENT_SERVER_DATE().getTime()), 1000) {

                public void onTick(long millisUntilFinished) {
                    // Same hours, minutes and seconds breakdown as the booster timers, shown after
                    // the localized "left" label.
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24;
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                    timeTw.setText(getResources().getString(R.string.left) + " " + hours + ":" + minutes + ":" + seconds);
                }

                // When the window ends, power and level are reset on the server, which in turn
                // reloads the user.
                public void onFinish() {
                    //set zero
                    updateUserPowerLevel(0, 0);
                }
            }.start();
        }

        // Power is shown out of 5 on both the speed button and the speed label.
        speed.setText(getResources().getString(R.string.speed) + " " + post.getPower() + "/5");
        speedLevel.setText(getResources().getString(R.string.speed_level) + " " + post.getPower() + "/5");
        // Each power level adds 20%: power 3 shows 60%.
        bonus.setText(getResources().getString(R.string.bonus_satoshi) + " " + post.getPower() * 20 + "%");

        //set image
        updateGraphic(post.getPower());
    }


    /**
     * Saves a new level and power on the server in two chained calls: first the current counter
     * (the larger of inc and the stored count), then, only if that call succeeds, the boost level.
     * Once the boost update responds, loadUser refreshes the whole screen. Sending the counter
     * first means the server is not behind the device when loadUser compares the two.
     */
    final void updateUserPowerLevel(int level, int power) {
        // Power is capped at 5: a request for 6 comes out as 5.
        int finalPower = power >= 5 ? 5 : power;
        SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String id = account.getId().substring(0, 8);
        // Same larger-value rule as updateValue.
        long valueNow = sharedPreferences.getLong("count", 0);
        if (Simulation.inc != 0) {
            if (Simulation.inc > sharedPreferences.getLong("count", 0)) {
                valueNow = Simulation.inc;
            }
        }

        // This call uses the eight-character slice as a String.
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().updateValue(id, valueNow)
                .enqueue(new Callback<Post>() {
                    @Override
                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                        Log.e("Call", "called");
                        if (response.isSuccessful()) {
                            // Runs only after the counter update succeeds; if that call fails, the
                            // level is never sent.
                            NetworkService.getInstance(MainAcrivity.this)
                                    .getJSONApi().updateBoostLevel(account.getId().substring(0, 8), level, finalPower)
                                    .enqueue(new Callback<Post>() {
                                        @Override
                                        public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                                            Log.e("Call", "called");
                                            // Reloads the user once the server answers, whether or
                                            // not the answer was successful, so the screen shows
                                            // the server's view of the new level.
                                            loadUser();
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                                            Log.e("Call", "called");
                                            Log.e("update boos", "fail");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                        Log.e("Call", "called");
                        Log.i("TAG", "post submitted to API." + t.getMessage());

                    }
                });
    }

    /**
     * Lights the first n bonus icons and their percentage texts for level n. Level 5 switches all
     * five to the gold style, and any value outside 0–5 leaves the views unchanged.
     */
    private void updateGraphic(int level) {
        // Level 0 dims every icon and text.
        if (level == 0) {
            imageView1.setImageResource(R.drawable.bonus_unactive);
            imageView2.setImageResource(R.drawable.bonus_unactive);
            imageView3.setImageResource(R.drawable.bonus_unactive);
            imageView4.setImageResource(R.drawable.bonus_unactive);
            imageView5.setImageResource(R.drawable.bonus_unactive);

            procents1.setTextColor(Color.parseColor("#E5E5E5"));
            procents2.setTextColor(Color.parseColor("#E5E5E5"));
            procents3.setTextColor(Color.parseColor("#E5E5E5"));
            procents4.setTextColor(Color.parseColor("#E5E5E5"));
            procents5.setTextColor(Color.parseColor("#E5E5E5"));
        } else if (level == 1) {
            imageView1.setImageResource(R.drawable.boost_active_new);
            imageView2.setImageResource(R.drawable.bonus_unactive);
            imageView3.setImageResource(R.drawable.bonus_unactive);
            imageView4.setImageResource(R.drawable.bonus_unactive);
            imageView5.setImageResource(R.drawable.bonus_unactive);

            procents1.setTextColor(Color.parseColor("#FFFFFF"));
            procents2.setTextColor(Color.parseColor("#E5E5E5"));
            procents3.setTextColor(Color.parseColor("#E5E5E5"));
            procents4.setTextColor(Color.parseColor("#E5E5E5"));
            procents5.setTextColor(Color.parseColor("#E5E5E5"));

        } else if (level == 2) {
            imageView1.setImageResource(R.drawable.boost_active_new);
            imageView2.setImageResource(R.drawable.boost_active_new);
            imageView3.setImageResource(R.drawable.bonus_unactive);
            imageView4.setImageResource(R.drawable.bonus_unactive);
            imageView5.setImageResource(R.drawable.bonus_unactive);

            procents1.setTextColor(Color.parseColor("#FFFFFF"));
            procents2.setTextColor(Color.parseColor("#FFFFFF"));
            procents3.setTextColor(Color.parseColor("#E5E5E5"));
            procents4.setTextColor(Color.parseColor("#E5E5E5"));
            procents5.setTextColor(Color.parseColor("#E5E5E5"));
        } else if (level == 3) {
            imageView1.setImageResource(R.drawable.boost_active_new);
            imageView2.setImageResource(R.drawable.boost_active_new);
            imageView3.setImageResource(R.drawable.boost_active_new);
            imageView4.setImageResource(R.drawable.bonus_unactive);
            imageView5.setImageResource(R.drawable.bonus_unactive);

            procents1.setTextColor(Color.parseColor("#FFFFFF"));
            procents2.setTextColor(Color.parseColor("#FFFFFF"));
            procents3.setTextColor(Color.parseColor("#FFFFFF"));
            procents4.setTextColor(Color.parseColor("#E5E5E5"));
            procents5.setTextColor(Color.parseColor("#E5E5E5"));
        } else if (level == 4) {
            imageView1.setImageResource(R.drawable.boost_active_new);
            imageView2.setImageResource(R.drawable.boost_active_new);
            imageView3.setImageResource(R.drawable.boost_active_new);
            imageView4.setImageResource(R.drawable.boost_active_new);
            imageView5.setImageResource(R.drawable.bonus_unactive);

            procents1.setTextColor(Color.parseColor("#FFFFFF"));
            procents2.setTextColor(Color.parseColor("#FFFFFF"));
            procents3.setTextColor(Color.parseColor("#FFFFFF"));
            procents4.setTextColor(Color.parseColor("#FFFFFF"));
            procents5.setTextColor(Color.parseColor("#E5E5E5"));
        } else if (level == 5) {
            // The top level uses its own artwork and colour for all five slots.
            imageView1.setImageResource(R.drawable.boost_gold);
            imageView2.setImageResource(R.drawable.boost_gold);
            imageView3.setImageResource(R.drawable.boost_gold);
            imageView4.setImageResource(R.drawable.boost_gold);
            imageView5.setImageResource(R.drawable.boost_gold);

            procents1.setTextColor(Color.parseColor("#FFD700"));
            procents2.setTextColor(Color.parseColor("#FFD700"));
            procents3.setTextColor(Color.parseColor("#FFD700"));
            procents4.setTextColor(Color.parseColor("#FFD700"));
            procents5.setTextColor(Color.parseColor("#FFD700"));

        }
    }

    /**
     * Starts the MoPub SDK with the id from Config and debug logging. It is called from onCreate
     * and again from loadBanner.
     */
    private void initializeMoPub() {
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                        .withLogLevel(MoPubLog.LogLevel.DEBUG)
                        .withLegitimateInterestAllowed(true)
                        .build(),
                initSdkListener());
    }

    /**
     * The listener does nothing, so the interstitial and banner loads do not wait for
     * initialization to finish.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
            }
        };
    }

    /**
     * Sets up the banner container for the network named by BannersList. The container starts
     * hidden, and each network's load callbacks decide when it appears. Any name outside the five
     * known ones shows the app's own image banner instead; for "admob" no branch below runs, so
     * the container stays hidden.
     */
    private void loadBanner() {
        initializeMoPub();
        // Unity Ads is initialized here with UnityAdsListener, which also drives the rewarded
        // flow; the test-mode argument is false.
        UnityAdsListener listener = new UnityAdsListener();
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), listener, false);
        // This banner view is replaced by a new one in the unity branch below.
        unity = new com.unity3d.services.banners.BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        // Hidden until a network reports a loaded banner or the own banner is chosen.
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);
        String bannerNetwork = banners.checkBanner();
        // An empty branch for the five known networks; only unknown values reach the own-banner
        // path.
        if (bannerNetwork.equals("admob") || bannerNetwork.equals("yandex") || bannerNetwork.equals("unity") || bannerNetwork.equals("mopub") || bannerNetwork.equals("appodeal")) {

        } else {
            // own banner image when no ad network is selected
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);
            // The image is loaded 100 ms later, once any Yandex view has been removed from the
            // container.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (yandex != null) {
                            linearLayout.removeView(yandex);
                        }
                        // An empty banner URL loads nothing, so the image view stays empty.
                        String banner = banners.getBanner(getApplicationContext());
                        if (!banner.equals("")) {
                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get().load(banner).fit().into(imageViewBanner);
                        }

                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                    }
                }


            }, 100);

        }
        // Yandex: a 320x50 banner replaces everything in the container, and the container's
        // visibility follows the load result.
        if (bannerNetwork.equals("yandex")) {

            yandex.setAdSize(AdSize.BANNER_320x50);
            yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
            // The own image is removed before the Yandex view is added.
            linearLayout.removeView(imageViewBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            yandex.loadAd(adRequest);

            imageViewBanner.setVisibility(View.GONE);
            linearLayout.removeAllViews();
            linearLayout.addView(yandex);
            // The listener shows the container on load and hides it on failure; leave and return
            // events are ignored.
            yandex.setBannerAdEventListener(new BannerAdEventListener() {
                @Override
                public void onAdLoaded() {
                    linearLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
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
        } else if (bannerNetwork.equals("appodeal")) {
            // Appodeal: 728x90 banners are enabled and Appodeal's banner view fills the container,
            // which is shown at once and hidden again by the failure callbacks.
            Appodeal.set728x90Banners(true);
            imageViewBanner.setVisibility(View.GONE);
            linearLayout.removeAllViews();
            BannerView vB = Appodeal.getBannerView(this);
            linearLayout.removeAllViews();
            linearLayout.addView(vB);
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
        } else if (bannerNetwork.equals("mopub")) {
            // MoPub: a 50-high banner fills the container, which becomes visible on load.
            moPubView = new MoPubView(getApplicationContext());
            moPubView.setAdUnitId(
                    Config.getInstance(getApplicationContext()).getMopubBanner());
            // Only the height is fixed here; MoPub sizes the width.
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
            moPubView.loadAd();
            linearLayout.removeAllViews();
            linearLayout.addView(moPubView);
            imageViewBanner.setVisibility(View.GONE);


            moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(@NonNull MoPubView banner) {

                    linearLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    // Only NO_FILL, SERVER_ERROR and WARMUP hide the container; any other error
                    // code leaves its visibility as it was.
                    switch (errorCode) {
                        case NO_FILL:
                        case SERVER_ERROR:
                        case WARMUP:
                            linearLayout.setVisibility(View.GONE);
                            break;
                    }

                }

                // A click removes the banner and hides the container, so no banner shows until
                // loadBanner runs again.
                @Override
                public void onBannerClicked(MoPubView banner) {
                    linearLayout.removeAllViews();
                    linearLayout.setVisibility(View.GONE);

                }

                @Override
                public void onBannerExpanded(@NonNull MoPubView banner) {

                }

                @Override
                public void onBannerCollapsed(@NonNull MoPubView banner) {

                }
            });
        } else if (bannerNetwork.equals("unity")) {
            // Unity: a fresh banner view replaces the one created at the top of this method and is
            // loaded into the container.
            unity = new com.unity3d.services.banners.BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
            linearLayout.removeAllViews();
            linearLayout.addView(unity);
            unity.load();
            unity.setListener(new com.unity3d.services.banners.BannerView.Listener() {
                @Override
                public void onBannerLoaded(com.unity3d.services.banners.BannerView bannerView) {
                    super.onBannerLoaded(bannerView);

                    linearLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onBannerFailedToLoad(com.unity3d.services.banners.BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);
                    // Only NO_FILL hides the container; other Unity errors leave it as it was.
                    if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClick(com.unity3d.services.banners.BannerView bannerView) {
                    super.onBannerClick(bannerView);
                }

                @Override
                public void onBannerLeftApplication(com.unity3d.services.banners.BannerView bannerView) {
                    super.onBannerLeftApplication(bannerView);
                }
            });
        }

        // Tapping the image does something only for the own banner; with a known ad network the
        // tap is ignored.
        imageViewBanner.setOnClickListener(view -> {
            if (bannerNetwork.equals("admob") || bannerNetwork.equals("yandex") || bannerNetwork.equals("unity") || bannerNetwork.equals("mopub") || bannerNetwork.equals("appodeal")) {

            } else {
                // The link comes from the URLW preferences and defaults to an empty string.
                SharedPreferences sharedPreferences2 = getSharedPreferences("URLW", MODE_PRIVATE);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences2.getString("URLW", "")));
                // Any exception from startActivity, including when no app can handle the link,
                // ends in a short toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(MainAcrivity.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Inner listener for Unity Ads, registered in loadBanner. It hides the ad loading overlay,
     * tracks whether Unity can load, and grants one power level when the rewarded placement
     * completes.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        /**
         * Only the rewarded placement from Config clears the overlay and marks Unity as usable;
         * other placements becoming ready are ignored.
         */
        @Override
        public void onUnityAdsReady(String s) {
            if (s.equals(Config.getInstance(getApplicationContext()).getUnityreward())) {
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);

                isCanBeLoadUnity = true;
            }

        }

        @Override
        public void onUnityAdsStart(String s) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);

        }

        /**
         * The overlay is hidden whatever the outcome; only a COMPLETED finish of the rewarded
         * placement grants a reward.
         */
        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);

            // A skipped or failed ad, or any other placement, gives nothing.
            if (s.equals(Config.getInstance(getApplicationContext()).getUnityreward()) && finishState == UnityAds.FinishState.COMPLETED) {
                Log.e("Appodeal", "unity COMPLETED");
                // Raises power by one through the server: with bonusLevel 2 the request is level
                // 1, power 3; from 5 the request becomes 6 and is capped at 5 in
                // updateUserPowerLevel.
                updateUserPowerLevel(1, Simulation.bonusLevel + 1);

            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                Log.e("Appodeal", "unity skiped");
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);
            } else if (finishState == UnityAds.FinishState.ERROR) {
                Log.e("Appodeal", "unity ERROR");
                progressBarAd.setVisibility(View.GONE);
                backgroundAd.setVisibility(View.GONE);

            }
        }

        /**
         * Any Unity error hides the overlay and marks Unity as unable to load, until the rewarded
         * placement reports ready again.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            isCanBeLoadUnity = false;
        }
    }
}
