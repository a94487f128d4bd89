/*
 * Runs the referral screen. It shows the user's own eight-character code, taken from the Google
 * account id, and lets the user share or copy it. It lists the users that code brought in, accepts
 * one code from another user, and credits referral rewards to a balance kept on the device.
 * onCreate checks connectivity, wires the views and starts the banner and list requests. onResume
 * calls getReferals, which restores the entered-code state, installs the OK handler and pays out
 * unpaid referrals; onResume may also show a full-screen ad. State is shared through several
 * SharedPreferences files ("count", REFERALS, CHECK_E, "code", IS_CAN_BE_SHOWN, "count ad") and
 * through the static Simulation.inc and User current number.
 */
package ps.greenminer.ethernium;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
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

import ps.greenminer.ethernium.adapters.UserAdapter;
import ps.greenminer.ethernium.dialogs.Helper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the referral layout; every server call here goes through NetworkService's JSON
 * API with Retrofit enqueue, so results arrive later in callbacks rather than inline.
 */
public class Referals extends BaseActivity {


    JSONParser jsonParser = new JSONParser();
    Button btnFollow, btnOk, btnRef;
    private static final String url_update_product = "https://miner-backend.example/update.php";
    /**
     * Used both as the SharedPreferences file name and as the key inside it that holds the last
     * referral code the server accepted.
     */
    private static final String LAST_CODE = "code";
    /**
     * File name and key of a flag set to true once a code has been accepted; checkEnabled reads it
     * to lock the code input on later visits.
     */
    private static final String CHECK_E = "CHECK_E";
    /**
     * File name and key for the referral count last credited on this device, shown in textView3
     * and rewritten after a payout.
     */
    public static final String REFERALS = "REFERALS";
    public static String REF_CODE = "REF_CODE";
    /**
     * Opened only in the online branch of onCreate; checkEnabled and the OK confirmation callback
     * both read or write through it and its editor prefEdt, so they need that branch to have run.
     */
    private SharedPreferences preferences;
    SharedPreferences sharedPreferences2;
    SharedPreferences sharedPreferences3;
    private SharedPreferences.Editor prefEdt;
    /**
     * payout is the reward computed in the updateRefPayed callback, and currentAdd is the balance
     * after adding it; both are fields so the inner callback can assign them.
     */
    long payout, currentAdd;
    TextView textView;
    EditText editText;
    Button referalsBonuses, referalsBox;
    private RecyclerView rv;
    TextView twRefs;
    private Button box, mainActivity, wallet, bonuses;
    private BannersList banners;
    private BannersListFull bannersFull;
    private String bannerFull;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAdyandex;
    private BannerView unity;
    private MoPubInterstitial mInterstitial;
    private LinearLayout linearLayout;
    private ImageView imageViewBanner;
    private MoPubView moPubView;
    private BannerAdView yandex;
    private TextView textView10, textView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referals);
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens, so the code
        // field stays in view without reflowing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);



        // With no connected network, control passes to CheckInternet and this activity finishes;
        // the navigation wiring after the if/else still runs in both cases.
        if ( !isNetworkAvailable()) {

            startActivity(new Intent(Referals.this, CheckInternet.class));
            finish();

        } else {
            // The optional notice text from Config is rendered as HTML; the view stays hidden when
            // the text is empty.
            if(!Config.getInstance(this).getImp2().equals("")){

                TextView tv = findViewById(R.id.imp);
                tv.setText(Html.fromHtml(Config.getInstance(this).getImp2()));

                // LinkMovementMethod is what makes anchor tags in the HTML respond to taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setVisibility(View.VISIBLE);
            }


            preferences = getSharedPreferences(LAST_CODE, Context.MODE_PRIVATE);
            prefEdt = preferences.edit();

            btnOk = findViewById(R.id.buttonOkRef1);
            btnRef = findViewById(R.id.buttonCopyRef);
            btnFollow = findViewById(R.id.buttonFollowRef);
            editText = findViewById(R.id.editTextRef);
            textView = findViewById(R.id.textViewRef);

            rv = findViewById(R.id.rv);


            // The user's own code is the first eight characters of the Google account id;
            // uploadList, getReferals and the self-code check in the confirm dialog derive it the
            // same way. An id shorter than eight characters would make substring throw.
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(Referals.this);
            textView.setText(acct.getId().substring(0,8));



            textView10 = findViewById(R.id.textView10);
            textView3 = findViewById(R.id.textView3);
            sharedPreferences2 = getSharedPreferences(REFERALS, MODE_PRIVATE);
            textView10.setText(getString(R.string.u_have)+ " ");
            // Shows the referral count stored at the last payout, or 0 before the first one.
            textView3.setText(sharedPreferences2.getLong(REFERALS, 0)+ " ");





            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Starts the ad SDKs and fills the banner area; see loadBanner for how the provider is
            // picked.
            loadBanner();

            // The Yandex interstitial gets its block id from Config here; the ads actually shown
            // on resume are built separately in onResume.
            mInterstitialAdyandex = new InterstitialAd(this);
            mInterstitialAdyandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
            adRequest = new AdRequest.Builder().build();

            // The MoPub interstitial starts loading as soon as the screen is created.
            mInterstitial = new MoPubInterstitial( Referals.this,  Config.getInstance(getApplicationContext()).getMopubInterstellar());
            mInterstitial.load();


            referalsBonuses = findViewById(R.id.buttonReferals);
            referalsBox = findViewById(R.id.referalsBonuses);


            // Fetches the list of referred users asynchronously; the RecyclerView stays empty
            // until the response arrives.
            uploadList();

            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared message joins string resources, the store page link and
                    // User.getRefCode(), each piece separated by a space.
                    String shareBody =  getString(R.string.mining)+" https://play.google.com/store/apps/details?id=ps.greenminer.ethernium "+getString(R.string.get_bonus)+ " " + getString(R.string.use_ref_code) + " " + getString(R.string.refs)+ " " + User.getRefCode();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
                }
            });

            btnRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies User.getRefCode() as plain text with an empty label, and a short
                    // toast confirms the copy.
                    ClipData clip = ClipData.newPlainText("", User.getRefCode());
                    Toast.makeText(Referals.this, "Copy", Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);
                }
            });



            // If a code was accepted earlier on this device, the input shows it and both the field
            // and the OK button are disabled before the server reply arrives.
            checkEnabled();



        }
        box = findViewById(R.id.main_scree_btn);
        mainActivity = findViewById(R.id.button);
        wallet = findViewById(R.id.button4);
        bonuses = findViewById(R.id.buttonReferals);

        // Each of the four navigation handlers fades the button for 300 ms and sets
        // IS_CAN_BE_SHOWN to true. The flag is written with commit, which is synchronous, so it is
        // stored before the target activity starts and this one finishes. onResume here reads and
        // clears the same flag.
        box.setOnClickListener((v) -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE).edit();
            editor.putBoolean("IS_CAN_BE_SHOWN", true);
            editor.commit();

            Intent i = new Intent(this, Box.class);
            startActivity(i);
            finish();
        });

        wallet.setOnClickListener((v) -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);

            SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE).edit();
            editor.putBoolean("IS_CAN_BE_SHOWN", true);
            editor.commit();
            Intent i = new Intent(this, WalletActivity.class);
            startActivity(i);
            finish();
        });
        mainActivity.setOnClickListener((v) -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);

            SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE).edit();
            editor.putBoolean("IS_CAN_BE_SHOWN", true);
            editor.commit();
            Intent i = new Intent(this, MainAcrivity.class);
            startActivity(i);
            finish();
        });
        bonuses.setOnClickListener((v) -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);

            SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE).edit();
            editor.putBoolean("IS_CAN_BE_SHOWN", true);
            editor.commit();
            Intent i = new Intent(this, Bonus.class);
            startActivity(i);
            finish();
        });


    }

    /**
     * Requests the referred users for the own eight-character code. A successful response with a
     * non-null list fills the RecyclerView through UserAdapter. An HTTP error response does
     * nothing, while a network failure sends the user to ServerLostActivity and closes this
     * screen.
     */
    private void uploadList() {
        final Call<UserModel> user = NetworkService.getInstance(Referals.this).getJSONApi().getReferalList(GoogleSignIn.getLastSignedInAccount(Referals.this).getId().substring(0,8));
        user.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Log.e("Call", "called");
                if (response.isSuccessful()) {
                    if(response.body().getInsertUsers() != null) {
                        LinearLayoutManager llm = new LinearLayoutManager(Referals.this);
                        rv.setLayoutManager(llm);

                        UserAdapter adapter = new UserAdapter(response.body().getInsertUsers());
                        rv.setAdapter(adapter);
                        TextView textView23 = findViewById(R.id.textView23);
                        // textView23 is hidden only when at least one user came back, so an empty
                        // list leaves it visible.
                        if(response.body().getInsertUsers().size()>0){
                            textView23.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Call", "called");
                startActivity(new Intent(Referals.this, ServerLostActivity.class));
                Referals.this.finish();
            }
        });
    }

    /**
     * Tells the server that the given referral code was used. Every response, successful or not,
     * shows the "recieve" toast, and a failure is only logged. It is called only after
     * updateEnteredCode succeeds.
     */
    private void updateReferals(String refCode) {
        final Call<Post> posts = NetworkService.getInstance(getApplicationContext()).getJSONApi().updateReferals(refCode);
        posts.enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {
                Log.e("Call", "called");
                Toast.makeText(Referals.this, R.string.recieve, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
                Log.e("Call", "called");
            }
        });
    }


    /**
     * Loads the user's own record using the short code, the full account id and the display name.
     * From that record it restores the entered-code state and installs the OK handler. It then
     * pays out any referrals the server has not yet marked as paid. It runs on every onResume, so
     * these steps repeat each time the screen comes back.
     */
    private void getReferals() {

        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(Referals.this);
        final Call<UserModel> posts = NetworkService.getInstance(getApplicationContext()).getJSONApi().getReferals(acct.getId().substring(0,8), acct.getId(), acct.getDisplayName());
        posts.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Log.e("Call", "called");
                UserModel userModel = response.body();
                // An HTTP error, an empty body or a missing or empty user list all go to
                // ServerLostActivity; after this check, only element 0 of the list is used.
                if (!response.isSuccessful() || userModel == null || userModel.getInsertUsers() == null || userModel.getInsertUsers().isEmpty()) {
                    startActivity(new Intent(Referals.this, ServerLostActivity.class));
                    Referals.this.finish();
                    return;
                }
                // Copied into a final local so the nested updateRefPayed callback can use it in
                // the payout formula.
                final int referalsCheck = userModel.getInsertUsers().get(0).getREFERALS();
                SharedPreferences sharedPreferences1 = getSharedPreferences("count", MODE_PRIVATE);
                SharedPreferences sp = getSharedPreferences(REFERALS, MODE_PRIVATE);


                // A non-empty entered code means this account has already redeemed one, so the
                // code is shown and both the field and the OK button are locked.
                if (!userModel.getInsertUsers().get(0).getENTERED_CODE().equals("")) {
                    editText.setText(userModel.getInsertUsers().get(0).getENTERED_CODE());
                    editText.setEnabled(false);
                    btnOk.setEnabled(false);
                }

                // The listener is replaced on every successful getReferals response, so the
                // handler in use is the one from the latest resume.
                btnOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Entering the same value as User.getRefCode() only shows the "you can't"
                        // dialog; nothing is sent to the server.
                        if (String.valueOf(editText.getText()).equals(User.getRefCode())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);

                            builder.setTitle(R.string.incorrect);
                            builder.setMessage(R.string.you_cant);
                            builder.setNegativeButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });

                            AlertDialog dialog = builder.create();
                            dialog.show();

                        } else {
                            // Asks for confirmation, because a code can be entered only once; the
                            // work happens only on the positive button.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Referals.this);

                            builder.setTitle(R.string.okay);
                            builder.setMessage(R.string.one_time);
                            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(Referals.this);
                                    // The input is trimmed first. It is rejected locally when it
                                    // is empty, when its length is not exactly eight, or when it
                                    // equals the own account-id prefix. For example, "ab12" fails
                                    // the length rule, so the field is cleared and "Incorrect" is
                                    // shown.
                                    String r = editText.getText().toString().trim();
                                    if (r == null || r.trim().equals("") || r.trim().length() != 8 || r.equals(acct.getId().substring(0,8))) {
                                        editText.setText("");
                                        Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Sends the own short code together with the entered code;
                                        // the server decides whether the code is valid.
                                        final Call<Post> posts1 = NetworkService.getInstance(getApplicationContext()).getJSONApi().updateEnteredCode(acct.getId().substring(0,8), r);
                                        posts1.enqueue(new Callback<Post>() {
                                            @Override
                                            public void onResponse(Call<Post> call, Response<Post> response) {
                                                Log.e("MESSAGE", response.message());
                                                Log.e("Call", "called");
                                                // A non-2xx reply is treated like a bad code: the
                                                // field is cleared and no reward is given.
                                                if (!response.isSuccessful()) {
                                                    editText.setText("");
                                                    Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // The steps below run only after the server accepts
                                                // the code. It first notifies the referrer's side
                                                // through updateReferals, then persists the CHECK_E
                                                // flag and the code so checkEnabled can lock the
                                                // input on later visits.
                                                updateReferals(r);
                                                sharedPreferences3 = getSharedPreferences(CHECK_E, MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences3.edit();
                                                editor.putBoolean(CHECK_E, true);
                                                editor.commit();
                                                prefEdt.putString(LAST_CODE, r);
                                                prefEdt.commit();
                                                // Reads back the code just committed, so the stored
                                                // value is shown rather than the default.
                                                editText.setText(preferences.getString(LAST_CODE, "12547896"));
                                                btnOk.setEnabled(false);
                                                editText.setEnabled(false);
                                                SharedPreferences.Editor editor1 = getSharedPreferences("count", MODE_PRIVATE).edit();
                                                // Simulation.inc is seeded from the stored "count"
                                                // when it is still 0, and otherwise the reward is
                                                // simply added. For example, with a reward of 500,
                                                // inc at 0 and a stored count of 2000, inc becomes
                                                // 2500.
                                                if(Simulation.inc==0){
                                                    Simulation.inc = Config.getInstance(getApplicationContext()).getReferals()+sharedPreferences1.getLong("count", 0);
                                                }else {
                                                    Simulation.inc = Config.getInstance(getApplicationContext()).getReferals()+Simulation.inc;
                                                }

                                                // The one-time reward for entering a code is
                                                // Config.getReferals(); it is added to the current
                                                // balance, which is then saved under "count".
                                                User.setCurrentNumber(Config.getInstance(getApplicationContext()).getReferals()+User.getCurrentNumber());
                                                editor1.putLong("count", User.getCurrentNumber());
                                                editor1.commit();
                                                CustomDialog customDialog= new CustomDialog();
                                                // The integer is zero-padded to seven digits,
                                                // trailing zeros are stripped and "0," is prepended,
                                                // so it reads as a fraction with seven decimal
                                                // places. For example, 5000 becomes "0005000", then
                                                // "0005", then "0,0005 ETH".
                                                String res = String.format("%07d", Config.getInstance(getApplicationContext()).getReferals()).replaceAll("0+$", "");
                                                String whatToShow = "0,"+res+" ETH";
                                                customDialog.showDialog(Referals.this, whatToShow);
                                            }

                                            @Override
                                            public void onFailure(Call<Post> call, Throwable t) {
                                                Log.e("Call", "called");
                                                Log.e("MESSAGE", "fail");
                                                editText.setText("");
                                                Toast.makeText(Referals.this, "Incorrect", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            });
                            // Choosing No closes the dialog without doing anything.
                            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                });


                // A payout is attempted only when the server's paid count is below its referral
                // count.
                if (userModel.getInsertUsers().get(0).getRefPayed() < userModel.getInsertUsers().get(0).getREFERALS()) {
                    // Sends the full referral total as the new paid count, so the server treats
                    // every current referral as paid once this succeeds.
                    final Call<Post> posts0 = NetworkService.getInstance(Referals.this).getJSONApi().updateRefPayed(acct.getId().substring(0,8),userModel.getInsertUsers().get(0).getREFERALS());
                    posts0.enqueue(new Callback<Post>() {
                        @Override
                        public void onResponse(Call<Post> call, Response<Post> response) {
                            Log.e("Call", "called");
                            // An HTTP error leaves the local balance untouched.
                            if (!response.isSuccessful()) {
                                return;
                            }
                            SharedPreferences.Editor editor = sharedPreferences1.edit();
                            // Each unpaid referral earns Config.getReferals(). For example, 5
                            // referrals with 3 paid and a reward of 1000 gives a payout of 2 ×
                            // 1000 = 2000.
                            payout = (referalsCheck - userModel.getInsertUsers().get(0).getRefPayed())*(Config.getInstance(Referals.this).getReferals());
                            // The local credit, the count update and the REFERALS update happen
                            // only while the referral total is below 25. At 25 or more, the server
                            // has already been told they are paid, but nothing is added here.
                            if(referalsCheck<25) {
                                if (Simulation.inc == 0) {
                                    // Same seeding rule as in the code-entry path: start from the
                                    // stored "count" when inc is 0, otherwise add to the running
                                    // value.
                                    Simulation.inc = payout + sharedPreferences1.getLong("count", 0);
                                } else {
                                    Simulation.inc = payout + Simulation.inc;
                                }
                                currentAdd = User.getCurrentNumber() + payout;
                                User.setCurrentNumber(currentAdd);
                                editor.putLong("count", User.getCurrentNumber());
                                editor.commit();
                                SharedPreferences.Editor editor1 = sp.edit();
                                // Stores the credited referral total, which the labels below
                                // display.
                                editor1.putLong(REFERALS, referalsCheck);
                                editor1.commit();
                                // The reward dialog appears only for a payout greater than 1.
                                // Resetting payout and refreshing the two labels also happen only
                                // in this branch.
                                if (payout > 1) {
                                    CustomDialog customDialog = new CustomDialog();
                                    // Uses the same seven-decimal formatting as the code-entry
                                    // reward; for example, 2000 is shown as "0,0002 ETH".
                                    String res = String.format("%07d", payout).replaceAll("0+$", "");
                                    String whatToShow = "0," + res + " ETH";
                                    customDialog.showDialog(Referals.this, whatToShow);
                                    payout = 0;
                                    textView10.setText(getString(R.string.u_have)+ " ");
                                    textView3.setText(sp.getLong(REFERALS, 0)+ " ");
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<Post> call, Throwable t) {
                            Log.e("Call", "called");
                        }
                    });
                }



            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Call", "called");
                startActivity(new Intent(Referals.this, ServerLostActivity.class));
                Referals.this.finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the server-side referral state every time the screen becomes visible,
        // including the first time after onCreate.
        getReferals();

        // The flag set by a navigation button is consumed here and cleared at once, so each
        // arrival from a button gets at most one ad attempt.
        SharedPreferences sp = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE);
        boolean is_can_be_shown = sp.getBoolean("IS_CAN_BE_SHOWN", false);
        if(is_can_be_shown){
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("IS_CAN_BE_SHOWN", false);
            editor.commit();



            Handler handler = new Handler();

            // Runs 500 ms later. It increments the persisted "count ad" counter and compares it
            // with the threshold from Helper.calcResult, which is given the Config constant and
            // the stored balance. When the counter has reached the threshold, it shows an
            // interstitial from the provider named by BannersListFull.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences sharedPreferencesad = getSharedPreferences("count ad", MODE_PRIVATE);
                    int c = sharedPreferencesad.getInt("count ad", 0);
                    SharedPreferences.Editor editor = sharedPreferencesad.edit();
                    // The pre-increment makes the value stored and the value compared the same
                    // number. For example, a stored 2 is saved and tested as 3.
                    editor.putInt("count ad", ++c);
                    editor.commit();

                    // The provider name picks one of the three branches below; any other value
                    // shows nothing, and the counter keeps growing.
                    String bannerFull = BannersListFull.getInstance(getApplicationContext()).checkBanner();

                    if(c>=Helper.calcResult(Config.getInstance(getApplicationContext()).getConstant(), getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0))){

                        Handler uiHandler1 = new Handler();
                        // A fresh Yandex interstitial is built on each attempt. The counter is
                        // reset to 0 only in onAdLoaded, just before show, so a failed load keeps
                        // the count and a later attempt can try again.
                        if(bannerFull.equals("yandex")){
                            InterstitialAd m = new InterstitialAd(getApplicationContext());

                            m.setBlockId(Config.getInstance(getApplicationContext()).getAdMobFullScreenBlockYandex());
                            AdRequest ad = new AdRequest.Builder().build();

                            uiHandler1.post(new Runnable() {
                                @Override
                                public void run() {
                                    m.setInterstitialAdEventListener(new InterstitialAdEventListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            editor.putInt("count ad", 0);
                                            editor.commit();
                                            m.show();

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

                            m.loadAd(ad);


                        }else if(bannerFull.equals("unity")){

                            Handler uiHandler = new Handler();

                            // The Unity ad is shown only if its placement is already ready;
                            // otherwise nothing happens and the counter is not reset.
                            if(UnityAds.isReady(Config.getInstance(getApplicationContext()).getUnityInterstellar())){

                                uiHandler.post(() -> {
                                    UnityAds.show(Referals.this, Config.getInstance(getApplicationContext()).getUnityInterstellar());
                                    editor.putInt("count ad", 0);
                                    editor.commit();
                                });
                            }
                        }else if(bannerFull.equals("appodeal")){
                            Handler uiHandler2 = new Handler();

                            // The same rule applies to Appodeal: the ad is shown and the counter
                            // is reset only when an interstitial has already loaded.
                            if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)){

                                uiHandler2.post(() -> {
                                    Appodeal.show(Referals.this, Appodeal.INTERSTITIAL);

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
     * True only when an active network exists and reports itself connected; having no active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void checkEnabled() {
        sharedPreferences3 = getSharedPreferences(CHECK_E, MODE_PRIVATE);
        Boolean checkFirstClient = sharedPreferences3.getBoolean(CHECK_E, false);
        if (checkFirstClient) {
            editText.setText(preferences.getString(LAST_CODE, "12547896"));
            editText.setEnabled(false);
            btnOk.setEnabled(false);
        }
    }






    /////////////////////////////////////// MOPUB
    private void initializeMoPub(){
        // Initializes MoPub with the app id from Config, debug logging and legitimate interest
        // allowed; completion is reported to the empty listener below.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(Config.getInstance(getApplicationContext()).getMopubId())
                        .withLogLevel(MoPubLog.LogLevel.DEBUG)
                        .withLegitimateInterestAllowed(true)
                        .build(),
                initSdkListener());
    }



    /**
     * The initialization callback does nothing, so no code waits for MoPub to finish before
     * creating its ads.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }

    /**
     * Initializes MoPub and Unity Ads, then reads the banner provider name from BannersList. A
     * name that matches none of the five known ones gets a house image banner loaded with Picasso.
     * Yandex, Appodeal, MoPub and Unity each put their own view into linearLayout, and that
     * provider's load callbacks show or hide the container.
     */
    private void loadBanner(){


        initializeMoPub();


        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), false);
        // This Unity banner is created whichever provider is chosen; the unity branch below
        // replaces it with a new one that it actually attaches.
        unity = new BannerView(this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));

        imageViewBanner = findViewById(R.id.imageViewBanner);
        linearLayout = findViewById(R.id.linearLayout4);

        banners = BannersList.getInstance(getApplicationContext());

        // The container starts hidden and is shown either by the fallback branch or by a
        // provider's load or show callbacks.
        linearLayout.setVisibility(View.GONE);
        yandex = new BannerAdView(this);
        String bannerCurrent = banners.checkBanner();
        // The fallback covers any provider name not in the list, including an empty one; the image
        // is shown and its loading is deferred by 100 ms.
        if(!bannerCurrent.equals("admob")&&!bannerCurrent.equals("yandex")&&!bannerCurrent.equals("unity")&&!bannerCurrent.equals("mopub")&&!bannerCurrent.equals("appodeal")){
            linearLayout.setVisibility(View.VISIBLE);
            imageViewBanner.setVisibility(View.VISIBLE);

            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // yandex was created a few lines earlier, so this removes the Yandex view
                        // from the container if it had been attached.
                        if(yandex!=null){
                            linearLayout.removeView(yandex);
                        }
                        String currentBannerImage = banners.getBanner(getApplicationContext());
                        // An empty banner URL leaves the image view with nothing loaded.
                        if(!currentBannerImage.equals("")){
                            Picasso.get().setLoggingEnabled(true);
                            Picasso.get().load(currentBannerImage).fit().into(imageViewBanner);

                        }


                    } catch ( IllegalStateException  ignored ) {
                        ignored.printStackTrace();
                    }
                }
            }, 100);

        }else if(bannerCurrent.equals("yandex")){


            // The Yandex branch sets a 320x50 banner with the block id from Config and swaps the
            // image view out of the container for the ad view. The listener shows the container on
            // load and hides it on failure.
            yandex.setAdSize(AdSize.BANNER_320x50);
            yandex.setBlockId(Config.getInstance(getApplicationContext()).getAdMobBannerYandex());
            linearLayout.removeView(imageViewBanner);

            AdRequest adRequest = new AdRequest.Builder().build();
            yandex.loadAd(adRequest);
            imageViewBanner.setVisibility(View.GONE);
            linearLayout.removeAllViews();
            linearLayout.addView(yandex);

            yandex.setBannerAdEventListener(new BannerAdEventListener(){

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
        }else if(bannerCurrent.equals("appodeal")){

            // The Appodeal banner view replaces the container's contents, and the container is
            // made visible before any callback arrives. The callbacks then hide it on a load or
            // show failure and show it again on success.
            Appodeal.set728x90Banners(true);

            imageViewBanner.setVisibility(View.GONE);
            linearLayout.removeAllViews();

            com.appodeal.ads.BannerView bannerView = Appodeal.getBannerView(Referals.this);
            linearLayout.removeAllViews();
            linearLayout.addView(bannerView);

            Appodeal.show(Referals.this, Appodeal.BANNER_VIEW);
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

            Appodeal.show(Referals.this, Appodeal.BANNER_VIEW);


        } else if (bannerCurrent.equals("mopub")) {
            // The MoPub banner is 50 dp tall and starts loading before it is attached to the
            // container.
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

                    // Only these three error codes hide the container; any other failure leaves
                    // its visibility as it was.
                    if (errorCode == MoPubErrorCode.NO_FILL
                            || errorCode == MoPubErrorCode.SERVER_ERROR
                            || errorCode == MoPubErrorCode.WARMUP) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClicked(MoPubView banner) {

                    // A click removes the banner and hides the container, so the banner does not
                    // come back until loadBanner runs again.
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

        }else if(bannerCurrent.equals("unity")){
            unity = new BannerView(Referals.this, Config.getInstance(getApplicationContext()).getUnityBanner(), UnityBannerSize.getDynamicSize(getApplicationContext()));
            linearLayout.removeAllViews();
            linearLayout.addView(unity);
            unity.load();
            unity.setListener(new BannerView.Listener() {
                @Override
                public void onBannerLoaded(BannerView bannerView) {
                    super.onBannerLoaded(bannerView);
                    linearLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(bannerView, errorInfo);

                    if(errorInfo.errorCode==BannerErrorCode.NO_FILL){
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClick(BannerView bannerView) {
                    super.onBannerClick(bannerView);
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {
                    super.onBannerLeftApplication(bannerView);
                }
            });
        }

        imageViewBanner.setOnClickListener(v -> {
            if(!bannerCurrent.equals("admob")&&!bannerCurrent.equals("yandex")&&!bannerCurrent.equals("unity")&&!bannerCurrent.equals("mopub")){
                SharedPreferences sharedPreferences = getSharedPreferences("URLW", MODE_PRIVATE);

                String urlW = sharedPreferences.getString("URLW", "");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlW));
                try {
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(Referals.this, "Browser is not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
