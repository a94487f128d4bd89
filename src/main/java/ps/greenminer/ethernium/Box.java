/*
 * Runs the box screen: it shows a stored counter, a progress bar of the current number against a
 * configured constant, the user's transactions, one banner picked from several ad SDKs, and
 * interstitials from time to time. onCreate builds the views and ad objects only when a network is
 * present. Each onResume calls loadData, which fetches the user record with Retrofit and hands it
 * to getTransactions. getTransactions observes the view model's list to fill the RecyclerView,
 * advance due transactions and bind the box button. The navigation buttons set the
 * "IS_CAN_BE_SHOWN" preference, and onResume clears it and uses it to decide whether to try an
 * interstitial.
 */
package ps.greenminer.ethernium;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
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

import java.util.ArrayList;

import ps.greenminer.ethernium.adapters.TransactionsAdapter;
import ps.greenminer.ethernium.dialogs.CustomDialogAppelation;
import ps.greenminer.ethernium.dialogs.Helper;
import ps.greenminer.ethernium.models.Transaction;
import ps.greenminer.ethernium.viewModels.BoxViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Box extends BaseActivity {

    private static final String VALUE = "VALUE";
    private static final String REF_CODE = "REF_CODE";
    private static final String TAG_SUCCESS = "success";
    private static final String DATE_REG = "REG_DATE";
    /**
     * Threshold that the box counter is measured against. The progress percent in checkBoxIsActive
     * and the branches of the box button all compare with it, and onCreate overwrites it from
     * Config each time.
     */
    private static long CONSTANT;

    /**
     * Built in onCreate with default settings. The onResume interstitial path builds its own
     * request instead.
     */
    private AdRequest adRequest;
    /**
     * Created and loaded in onCreate from the configured MoPub unit id, and released in onDestroy.
     */
    private MoPubInterstitial mInterstitial;

    JSONParser jsonParser = new JSONParser();

    private ProgressDialog pDialog;
    /**
     * Replaced with a new instance in each box-button branch that shows a dialog, so isShowing is
     * asked of a fresh object.
     */
    private CustomDialogAppelation customDialogAppelation;
    /**
     * Set up in onCreate with the configured Yandex block id. The interstitial that onResume may
     * show is a separate local instance.
     */
    private InterstitialAd mInterstitialAdyandex;


    TextView textViewBox;
    /**
     * Set by checkBoxIsActive: true when the current number has reached CONSTANT, false below it.
     */
    boolean isFull;
    Button bonuses, referals, buttonBox;
    int success;
    GoogleSignInAccount account;
    ProgressBar progressBarBox;
    private BannersListFull bannersFull;
    /**
     * Singleton whose checkBanner names the banner network for loadBanner and whose getBanner
     * gives the image URL used when no SDK network is named.
     */
    private BannersList banners;
    private ImageView linkImage;

    /**
     * Banner container. loadBanner hides it first, and each network's callbacks show or hide it as
     * ads load or fail.
     */
    private LinearLayout linearLayout;

    /**
     * Always created in loadBanner, even when another network is chosen, so onDestroy can destroy
     * it after any successful network start.
     */
    private BannerAdView yandex;
    /**
     * Created only when the banner network is "mopub"; stays null otherwise, hence the null check
     * in onDestroy.
     */
    private MoPubView moPubView;
    private BannerView unity;

    /**
     * Shows the stored counter, zero-padded, after a "0," prefix.
     */
    private TextView count;

    private String bannerFull;
    private ImageView imageViewBanner;

    /**
     * Created only in the network branch of onCreate. It supplies the transaction LiveData and the
     * updateTransaction call used in getTransactions.
     */
    BoxViewModel boxViewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before the network check, so even the no-network path inflates it
        // briefly before finishing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.box);

        // Without a network, onCreate only starts CheckInternet and finishes, so none of the views
        // or the view model are set up and onResume does not run to use them.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(this, CheckInternet.class));
            finish();
        }else{

            boxViewModel = new ViewModelProvider(this).get(BoxViewModel.class);
            //Show imp
            if(!Config.getInstance(this).getImp3().equals("")){
                TextView tv = findViewById(R.id.imp);
                tv.setText(Html.fromHtml(Config.getInstance(this).getImp3()));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setVisibility(View.VISIBLE);
            }

            //SHOW COUNTER
            count = findViewById(R.id.counter);
            // The "count" preference file holds the box counter that the box-button checks read as
            // well. A missing value reads as 0.
            SharedPreferences sharedPreferences = getSharedPreferences("count", Context.MODE_PRIVATE);
            long storedCount = sharedPreferences.getLong("count", 0);
            // Pads to seven digits: a stored 1234 gives "0001234", shown as "0,0001234". Longer
            // values are not cut, so 12345678 shows as "0,12345678".
            String counter = String.format("%07d", storedCount);
            count.setText("0," + counter);

            // Stored in a static field, so every Box instance shares the most recently loaded
            // value. checkBoxIsActive and the click checks read it.
            CONSTANT = Config.getInstance(getApplicationContext()).getConstant();

            progressBarBox = findViewById(R.id.progressBarBox);

            textViewBox = findViewById(R.id.txtProgressBox);
            // Locks this screen to portrait, so rotation does not recreate the activity.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Button mainMenu = findViewById(R.id.main_scree_btn2);

            // Each navigation button sets IS_CAN_BE_SHOWN to true with commit, which writes
            // synchronously, so the flag is stored before the next screen starts and reads it in
            // its own onResume.
            mainMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FadeOutAnimation.setUpFadeAnimation(v, 300);
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    startActivity(new Intent(Box.this, MainAcrivity.class));
                    finish();
                }
            });

            // Unlike the other navigation buttons, this one does not finish, so coming back from
            // the wallet resumes this screen and onResume may try an interstitial.
            Button wallet = findViewById(R.id.button4);
            wallet.setOnClickListener(v1 -> {
                SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IS_CAN_BE_SHOWN", true);
                editor.commit();
                FadeOutAnimation.setUpFadeAnimation(v1, 300);
                startActivity(new Intent(Box.this, WalletActivity.class));
            });

            linkImage = findViewById(R.id.logo3);
            // Picasso loads the configured image asynchronously and shows the placeholder drawable
            // if loading fails.
            Picasso.get().load(Config.getInstance(this).getUrlImage2()).error(R.drawable.placeholder_image).into(linkImage);
            // The listener is attached only if url2 is non-empty at creation. Inside it, url2 is
            // read again on each tap and matched first against the in-app screen names, then
            // opened as a URL.
            if(!Config.getInstance(this).getUrl2().equals("")) {
                linkImage.setOnClickListener(v2 -> {
                    if(Config.getInstance(this).getUrl2().equals("box")){
                        // Opens a new Box on top of this one without finishing it.
                        startActivity(new Intent(Box.this, Box.class));
                    }else if(Config.getInstance(this).getUrl2().equals("bonus")){
                        startActivity(new Intent(Box.this, Bonus.class));
                    }else if(Config.getInstance(this).getUrl2().equals("referals")){
                        startActivity(new Intent(Box.this, Referals.class));
                    }else if(!Config.getInstance(this).getUrl2().equals("")){
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getInstance(this).getUrl2()));
                        try{
                            startActivity(browserIntent);
                        }catch (Exception e){
                            Toast.makeText(Box.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                        }

                    }

                });
            }


            // Starts the MoPub and Unity SDKs and the chosen banner before the interstitial
            // objects below are made.
            loadBanner();

            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();

            mInterstitial = new MoPubInterstitial(this, Config.getInstance(getApplicationContext()).getMopubInterstellar());
            // Starts loading at once. Only onDestroy touches this object again in the shown code.
            mInterstitial.load();

            // Field names do not follow the view ids: bonuses is bound to R.id.buttonReferals and
            // opens Bonus, while referals is bound to R.id.referalsBonuses and opens Referals.
            buttonBox = findViewById(R.id.referalsBoxed);
            bonuses = findViewById(R.id.buttonReferals);
            referals = findViewById(R.id.referalsBonuses);
            bonuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    FadeOutAnimation.setUpFadeAnimation(v, 300);
                    Intent i = new Intent(Box.this, Bonus.class);
                    startActivity(i);
                    finish();
                }
            });

            referals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("IS_CAN_BE_SHOWN", true);
                    editor.commit();
                    FadeOutAnimation.setUpFadeAnimation(v, 300);
                    Intent i = new Intent(Box.this, Referals.class);
                    startActivity(i);
                    finish();
                }
            });

            // Must run after CONSTANT and the progress views are assigned above, since it reads
            // and writes all three.
            checkBoxIsActive();
        }

    }

    /**
     * Called from every onResume. It assumes a signed-in Google account whose id has at least
     * eight characters. The first eight characters act as a short id, sent with the full id and
     * display name. The result decides between signing out and loading transactions.
     */
    final void loadData() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String gId = account.getId().substring(0, 8);
        NetworkService
                .getInstance(getApplicationContext())
                .getJSONApi()
                .getReferals(gId, account.getId(), account.getDisplayName()

                )
                .enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        Log.e("Call", "called");
                        // A null or empty insertUsers list, or a null first element, takes the
                        // sign-out branch.
                        if (!response.isSuccessful() ||
                                response.body() == null ||
                                response.body().getInsertUsers() == null ||
                                response.body().getInsertUsers().isEmpty() ||
                                response.body().getInsertUsers().get(0) == null){
                            // The task-clearing flags drop this activity and the rest of the back
                            // stack, so SplashScreen starts in a fresh task after sign-out.
                            SignOut.logOut(getApplicationContext(), Box.this);
                            startActivity(new Intent(Box.this, SplashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }else{
                            // Only the first user in the list is used. It carries the account
                            // creation date and server time that getTransactions compares.
                            getTransactions(response.body().getInsertUsers().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        Log.e("Call", "called");
                        // On a network or parsing failure, both screens are launched and this one
                        // finishes. SplashScreen is started last.
                        startActivity(new Intent(Box.this, ServerLostActivity.class));
                        finish();
                        startActivity(new Intent(Box.this, SplashScreen.class));
                    }
                });
    }

    /**
     * Observes the transaction list for the signed-in account with this activity as lifecycle
     * owner, so updates arrive only while the screen is started. Each emission rebinds the box
     * button to the newest list and rebuilds the list view. post supplies the account creation
     * date and the server clock for the age checks.
     */
    private void getTransactions(Post post) {
        boxViewModel.getTranzactionsMutableLiveData(GoogleSignIn.getLastSignedInAccount(this).getId()).observe(
               this,
                v -> {
                    buttonBox.setOnClickListener(v2 -> {
                        FadeOutAnimation.setUpFadeAnimation(v2, 300);
                        // The branches run in order and the first match wins. With CONSTANT 1000:
                        // a pending or status 3 transaction always gives error_box_1; a count of
                        // 500 shows the error_box_3 toast; 1300 exceeds 1200, so a dialog appears
                        // and the value is reset; 1100 on an account under 30 days old takes the
                        // pay branch. A count of exactly 1000 on a young account matches no
                        // branch, so the tap does nothing.
                        if(v != null && containsZeroOrThree(v)){
                            customDialogAppelation = new CustomDialogAppelation();
                            if (customDialogAppelation.isShowing() == false)
                                customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_1));

                        }else if (getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0) < CONSTANT) {
                            Toast.makeText(Box.this, getResources().getString(R.string.error_box_3), Toast.LENGTH_SHORT).show();
                        } else if (getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0) > CONSTANT * 1.2) {
                            customDialogAppelation = new CustomDialogAppelation();
                            if (customDialogAppelation.isShowing() == false)
                                customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_2));

                            NetworkService
                                    .getInstance(getApplicationContext())
                                    .getJSONApi()
                                    .updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                    .enqueue(new BoxResetCallback(Box.this));
                        } else if (post.getAccCreated().getTime() + 2592000000L < post.getCURRENT_SERVER_DATE().getTime()) {

                            customDialogAppelation = new CustomDialogAppelation();
                            if (customDialogAppelation.isShowing() == false)
                                customDialogAppelation.showDialog(Box.this, getResources().getString(R.string.error_box_2));

                            NetworkService
                                    .getInstance(getApplicationContext())
                                    .getJSONApi()
                                    .updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                    .enqueue(new BoxResetCallback(Box.this));
                        } else if (getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0) > CONSTANT) {

                            // Same updateValue call and arguments as the reset branches, but
                            // BoxPayCallback handles the reply instead of BoxResetCallback.
                            NetworkService
                                    .getInstance(getApplicationContext())
                                    .getJSONApi()
                                    .updateValue(Integer.parseInt(GoogleSignIn.getLastSignedInAccount(Box.this).getId().substring(0, 8)), 0L)
                                    .enqueue(new BoxPayCallback(Box.this));
                        }
                    });
                    // A null list leaves the RecyclerView as it was. A non-null one gets a new
                    // layout manager and adapter on every emission.
                    if(v != null){
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        RecyclerView recyclerView = findViewById(R.id.boxRW);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        TransactionsAdapter transactionsAdapter = new TransactionsAdapter(v);
                        recyclerView.setAdapter(transactionsAdapter);
                        TextView textView = findViewById(R.id.textView21);
                        // The placeholder text is hidden only when there is at least one
                        // transaction.
                        if(v.size() > 0){
                            textView.setVisibility(View.GONE);
                        }
                        // Only status 0 and status 3 entries are looked at; every other status is
                        // left as it is.
                        for(Transaction transactions: v){
                            if(transactions.getStatus() == 0) {
                                // A pending transaction (status 0) is moved to status 2 once its
                                // date plus 30 days is at or past the server's current time,
                                // the same 30 days the account-age check in the click handler
                                // uses. The server clock from the user record is used, not the
                                // device clock.
                                if (transactions.getDate().getTime() + 2592000000L - post.getCURRENT_SERVER_DATE().getTime() >= 0) {
                                    //update send status
                                 boxViewModel.updateTransaction(transactions, 2, GoogleSignIn.getLastSignedInAccount(this).getId());
                                }
                            }else if(transactions.getStatus() == 3){
                                // A status 3 transaction is moved to status 4 under the same rule,
                                // but with 60 days.
                                if(transactions.getDate().getTime() + 5184000000L - post.getCURRENT_SERVER_DATE().getTime() >= 0){
                                    // The new status goes through the view model together with the
                                    // account id.
                                    boxViewModel.updateTransaction(transactions, 4, GoogleSignIn.getLastSignedInAccount(this).getId());
                                }
                            }
                        }
                    }

                }
        );
    }

    /**
     * This returns true if any transaction has status 0 or 3. An empty list returns false.
     */
    private boolean containsZeroOrThree(ArrayList<Transaction> v) {
        boolean containsZeroOrThree = false;
        // Stops at the first match, so a long list is scanned only up to the first transaction
        // with status 0 or 3.
        for(Transaction transaction: v){
            if(transaction.getStatus() == 3 || transaction.getStatus() == 0){
                containsZeroOrThree = true;
                break;
            }
        }
        return containsZeroOrThree;
    }

    /**
     * Uses User.getCurrentNumber(), not the stored "count" preference that the box button reads.
     * The percent is taken as number times 100 divided by CONSTANT and truncated.
     */
    final void checkBoxIsActive() {
        if (User.getCurrentNumber() >= CONSTANT) {
            progressBarBox.setProgress(100);
            textViewBox.setText("100%");
            isFull = true;
        } else if (User.getCurrentNumber() < CONSTANT) {
            int percent;
            if (User.getCurrentNumber() == 0) {
                progressBarBox.setProgress(0);
                textViewBox.setText("0%");
            } else {
                // Worked example with CONSTANT 1000: a current number of 456 gives 45, and 3 gives
                // 0, which the next check raises to 1%, so any positive amount shows some
                // progress.
                percent = (int) (User.getCurrentNumber() * 100 / CONSTANT);
                if (User.getCurrentNumber() > 0 && percent < 1) {
                    progressBarBox.setProgress(1);
                    textViewBox.setText("1%");
                } else {
                    progressBarBox.setProgress(percent);
                    textViewBox.setText(percent + "%");
                }
            }
            isFull = false;
        }
    }

    /**
     * Runs after onCreate and whenever the screen comes back. It reloads the user data each time,
     * then may try one interstitial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("IS_CAN_BE_SHOWN", Context.MODE_PRIVATE);
        loadData();
        // An ad attempt happens only after a navigation button set the flag. Clearing it at once
        // allows at most one attempt per flag set.
        if (sharedPreferences.getBoolean("IS_CAN_BE_SHOWN", false)) {
            SharedPreferences.Editor ed = sharedPreferences.edit();
            ed.putBoolean("IS_CAN_BE_SHOWN", false);
            ed.commit();
            // The Handler is created on the main thread, so the attempt runs there 500 ms after
            // resume.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // "count ad" counts attempts across resumes. It goes back to 0 only when an
                    // interstitial is actually shown or loaded below. If no ad appears, the count
                    // keeps rising and every later attempt tries again.
                    SharedPreferences prefs = getSharedPreferences("count ad", Context.MODE_PRIVATE);
                    int restoredCount = prefs.getInt("count ad", 0);
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putInt("count ad", ++restoredCount);
                    ed.commit();
                    // BannersListFull picks the interstitial network by name. A name other than
                    // yandex, unity or appodeal makes no ad call, and the counter is left raised.
                    String checkAdNetwork = BannersListFull.getInstance(getApplicationContext()).checkBanner();
                    // The threshold comes from Helper.calcResult, using the configured constant
                    // and the current count. Once the attempt counter reaches it, the ad network
                    // chosen by BannersListFull is tried.
                    if (restoredCount >= Helper.calcResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0))) {
                        Handler hh = new Handler();
                        if (checkAdNetwork.equals("yandex")) {
                            // This local instance shadows the field created in onCreate. It is
                            // loaded fresh for each attempt.
                            InterstitialAd mInterstitialAdyandex = new InterstitialAd(getApplicationContext());
                            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
                            AdRequest adRequest = new AdRequest.Builder().build();
                            hh.post(new Runnable() {
                                @Override
                                public void run() {
                                    mInterstitialAdyandex.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            // ed is the "count ad" editor from the outer runnable,
                                            // so a loaded ad resets the attempt counter before it
                                            // is shown.
                                            ed.putInt("count ad", 0);
                                            ed.commit();
                                            mInterstitialAdyandex.show();
                                        }

                                        @Override
                                        public void onAdFailedToLoad(AdRequestError adRequestError) {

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
                            mInterstitialAdyandex.loadAd(adRequest);
                        } else if (checkAdNetwork.equals("unity")) {
                            Handler h1 = new Handler();
                            // The Unity interstitial is shown only if its placement is already
                            // ready. No load is started here, so a not-ready placement leaves the
                            // counter for the next attempt.
                            if (UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())) {
                                h1.post(() -> {
                                    UnityAds.show(Box.this, Config.getInstance(getApplicationContext()).getUnityInterstellar());
                                    ed.putInt("count ad", 0);
                                    ed.commit();
                                });
                            }
                        } else if (checkAdNetwork.equals("appodeal")) {
                            // These callbacks only log. The counter reset and the show happen
                            // below, and only when an interstitial is already cached.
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
                            Handler h1 = new Handler();
                            // Shows only an interstitial the Appodeal SDK has already loaded;
                            // otherwise this attempt is skipped and the counter stays raised.
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                h1.post(() -> {
                                    Appodeal.show(Box.this, Appodeal.INTERSTITIAL);
                                    ed.putInt("count ad", 0);
                                    ed.commit();

                                });
                            }
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * The MoPub interstitial and the MoPub and Yandex banners hold this screen until destroyed.
     * Without a network none of them was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        if (moPubView != null) {
            moPubView.destroy();
        }
        if (yandex != null) {
            yandex.destroy();
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. It does not
     * check that a server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Called from loadBanner each time the screen is created, with debug logging and legitimate
     * interest allowed in the SDK configuration.
     */
    private void initializeMoPub() {

        SdkConfiguration configuration = new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(true)
                .build();

        MoPub.initializeSdk(this, configuration, initSdkListener());
    }

    private SdkInitializationListener initSdkListener() {
        // The listener does nothing, so banner and interstitial loading does not wait for MoPub
        // initialization to finish.
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }

    /**
     * Starts the MoPub and Unity SDKs, creates the Unity and Yandex banner views up front, and
     * then asks BannersList which network to use. A named SDK network gets its view put into the
     * container. Any other value falls back to a plain image loaded from a URL.
     */
    private void loadBanner() {
        initializeMoPub();
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), false);
        unity = new BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);
        banners = BannersList.getInstance(getApplicationContext());
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);
        String bannerNetwork = banners.checkBanner();
        // "admob" passes this check but has no inner branch, so for it the container stays hidden
        // and nothing is loaded.
        if (bannerNetwork.equals("admob") || bannerNetwork.equals("yandex") || bannerNetwork.equals("unity") || bannerNetwork.equals("mopub") || bannerNetwork.equals("appodeal")) {
            if (bannerNetwork.equals("yandex")) {
                yandex.setAdSize(AdSize.BANNER_320x50);
                yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());

                // The fallback image and any other children are removed so the container holds
                // only the Yandex banner.
                linearLayout.removeView(imageViewBanner);
                AdRequest adRequest = new AdRequest.Builder().build();
                yandex.loadAd(adRequest);

                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                linearLayout.addView(yandex);
                // The listener shows the container when an ad loads and hides it on failure, so an
                // empty slot is never left visible.
                yandex.setBannerAdEventListener(new BannerAdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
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
            }else if(bannerNetwork.equals("appodeal")){
                // The container is made visible at once here, before any callback. The callbacks
                // then hide it again if loading or showing fails.
                Appodeal.set728x90Banners(true);
                imageViewBanner.setVisibility(View.GONE);
                linearLayout.removeAllViews();
                com.appodeal.ads.BannerView _banner = Appodeal.getBannerView(this);
                linearLayout.removeAllViews();
                linearLayout.addView(_banner);
                Appodeal.show(this, Appodeal.BANNER_VIEW);
                linearLayout.setVisibility(View.VISIBLE);
                Appodeal.setBannerCallbacks(new BannerCallbacks() {
                    @Override
                    public void onBannerLoaded(int height, boolean isPrecache) {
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
                Appodeal.show(Box.this, Appodeal.BANNER_VIEW);
            }else if ((bannerNetwork.equals("mopub"))) {
                // The MoPub banner is built with the application context and added to the
                // container. The listener sets visibility when the banner loads or fails.
                moPubView = new MoPubView(getApplicationContext());
                moPubView.setAdUnitId(Config.getInstance(getApplicationContext()).getMopubBanner());
                moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                moPubView.loadAd();
                linearLayout.removeAllViews();
                linearLayout.addView(moPubView);
                imageViewBanner.setVisibility(View.GONE);
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView view) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        // Only these three error codes hide the container. Any other failure
                        // leaves its visibility unchanged.
                        if (errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.SERVER_ERROR || errorCode == MoPubErrorCode.WARMUP) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        // A click removes the banner and hides the container, so it does not come
                        // back until the screen is created again.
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

            } else if (bannerNetwork.equals("unity")) {
                // Replaces the Unity banner created at the top of this method with a new one,
                // which is then loaded and added to the container.
                unity = new BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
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
                        // unchanged.
                        if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClick(BannerView bannerAdView) {
                        super.onBannerClick(bannerAdView);
                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {
                        super.onBannerLeftApplication(bannerView);
                    }
                });
            }
        } else {
            // Fallback path: the container and image are shown at once, and the image is loaded
            // 100 ms later. An empty URL from getBanner skips loading and leaves the image view as
            // it is.
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);
            Handler h2 = new Handler();
            h2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (yandex != null)
                            linearLayout.removeView(yandex);
                        String imageURl = banners.getBanner(getApplicationContext());
                        if (!imageURl.equals("")) {
                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get()
                                    .load(imageURl)
                                    .fit()
                                    .into(imageViewBanner);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
        imageViewBanner.setOnClickListener(v -> {
            // For the named SDK networks, taps on the image do nothing. Otherwise the URL stored
            // under "URLW" is opened, using an empty string if none is stored. When no app can
            // open it (as for the empty string), a toast says so.
            if (bannerNetwork.equals("admob") || bannerNetwork.equals("yandex") || bannerNetwork.equals("unity") || bannerNetwork.equals("mopub")) {
            } else {
                SharedPreferences prefs = getSharedPreferences("URLW", Context.MODE_PRIVATE);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("URLW", "")));
                try{
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(Box.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
