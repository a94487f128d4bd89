/*
 * Signs a user in with a Google account and routes them to the next screen. onCreate may forward
 * to Info, and with no network it opens CheckInternet; otherwise it starts Yandex Metrica, builds
 * the Google sign-in client, and binds the register button and a ViewPager2 whose transformer
 * fades and shrinks the incoming page. onStart initialises Appodeal and, if an account is already
 * signed in, hands it to User and opens MainAcrivity. The button's sign-in result flows through
 * onActivityResult and handleSignInResult to addUser, which sends the account to the server.
 */
package ps.greenminer.ethernium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends BaseActivity {

    private ViewPager2 viewPager;
    /**
     * Smallest scale for a page entering from the right: a page at position 1 is drawn at 0.75 of
     * its size.
     */
    private static final float MIN_SCALE = 0.75f;
    /**
     * onActivityResult matches this request code to recognise the result of signIn's intent.
     */
    private static final int RC_SIGN_IN = 111;
    private CheckInfo info;
    private Button registration;
    /**
     * addUser uses this as both the preferences file name and the key inside it.
     */
    private static final String DATE_REG = "REG_DATE";

    SharedPreferences sharedPreferences;
    GoogleSignInClient mGoogleSignInClient;
    GoogleSignInOptions gso;
    int versionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_screen);
        info = CheckInfo.getInstance(getApplicationContext());

        SharedPreferences sharedCheck = getSharedPreferences("check", Context.MODE_PRIVATE);
        // All three must hold: CheckInfo is active, its version code equals versionCode (1), and
        // the "check" flag is false, which is also its default when it was never written.
        // onDestroy writes false again. finish() does not end onCreate, so the steps below still
        // run for this instance.
        if (info.isActive() && info.getVersionCode() == versionCode && !sharedCheck.getBoolean("check", false)) {
            Intent intent = new Intent(RegistrationActivity.this, Info.class);
            startActivity(intent);
            finish();
        }

        // With no connection this only opens CheckInternet. This activity stays underneath it with
        // no views bound, so registration and viewPager remain null.
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(RegistrationActivity.this, CheckInternet.class);
            startActivity(intent);
        } else {


        YandexMetricaConfig configYandex = YandexMetricaConfig.newConfigBuilder(Config.getInstance(getApplicationContext()).getAdMobAppIdYandex()).build();
        YandexMetrica.activate(getApplicationContext(), configYandex);
        YandexMetrica.enableActivityAutoTracking(getApplication());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // signIn reads the client built here, and signIn can only be reached through the button,
        // which is bound below in this same branch.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        registration = findViewById(R.id.registration);
        registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
                FadeOutAnimation.setUpFadeAnimation(v, 300);
            }
        });

        viewPager = findViewById(R.id.viewPager);
        viewPager.setPageTransformer((page, position) -> {

            int pageWidth = page.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // A page that was earlier on the right still has the alpha, translation and scale
                // set by the (0,1] branch until this branch resets them.
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                page.setAlpha(1 - position);
                // Counteract the default slide transition
                page.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // At position 0.5 the page has alpha 0.5, is shifted left by half its width, and
                // is scaled to 0.75 + 0.25 × 0.5 = 0.875 on both axes.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
            }
        });

        viewPager.setAdapter(new PagerAdaptor(this));
    }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including when onCreate only opened CheckInternet, so a
        // signed-in account still leads to MainAcrivity from here.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Appodeal is initialised three times with the same key and different ad types (banner,
        // rewarded video, interstitial). This happens on every onStart, before the signed-in check.
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.BANNER);
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.REWARDED_VIDEO);
        Appodeal.initialize(this, Config.getInstance(getApplicationContext()).getAapodileId(), Appodeal.INTERSTITIAL);
        Appodeal.set728x90Banners(true);
        // A null account means nobody is signed in, and this screen stays. Otherwise User receives
        // the account before MainAcrivity opens with FLAG_ACTIVITY_CLEAR_TOP, and this activity
        // finishes.
        if (account != null) {
            User.setAccount(account);
            Intent intent = new Intent(RegistrationActivity.this, MainAcrivity.class);
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();

        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult with RC_SIGN_IN as its request code.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The task holds either the account or the failure. getResult in handleSignInResult
            // throws ApiException when it holds a failure.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // addUser only queues the server request, so MainAcrivity opens and this activity
            // finishes before any response arrives.
            addUser(account);
            Intent intent = new Intent(RegistrationActivity.this, MainAcrivity.class);
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } catch (ApiException e) {
            // On failure nothing moves on, and the user stays on this screen.
            e.printStackTrace();
            // The ApiException status code indicates the detailed failure reason.
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected. A null
        // active network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sets the flag tested in onCreate back to false, so the Info redirect is possible the
        // next time this activity is created. commit writes it before onDestroy returns.
        SharedPreferences sharedCheck = getSharedPreferences("check", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedCheck.edit();
        editor.putBoolean("check", false);
        editor.commit();
    }

    private void addUser(GoogleSignInAccount account) {
        String id = account.getId();
        // Parses the first eight characters of the account id as an int; for example,
        // "1234567890123" gives 12345678, and eight digits always fit in an int. An id shorter
        // than eight characters throws StringIndexOutOfBoundsException, and non-digit characters
        // throw NumberFormatException.
        int idd = Integer.parseInt(account.getId().substring(0, 8));
        String displayname = account.getDisplayName();

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based. For example, March 5 gives 2*30 + 5 = 65.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Every month counts as 30 days, so results run from 1 to 361 and can repeat: January 31
        // and February 1 both give 31.
        int res = (month * 30) + day;
        sharedPreferences = getSharedPreferences(DATE_REG, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The int day number is stored as a long, so it has to be read back with getLong.
        editor.putLong(DATE_REG, res);
        editor.commit();

        // Sends the full id, the eight-digit number, 0 and the display name. enqueue runs the call
        // asynchronously.
        Call<Post> call = NetworkService.getInstance(getApplicationContext()).getJSONApi().add(id, idd, 0L, displayname);

        call.enqueue(new Callback<Post>() {
            @Override
            public void onResponse(Call<Post> call, Response<Post> response) {
                Log.e("Call", "called");
                // Only a 2xx response reopens RegistrationActivity and finishes the instance this
                // callback belongs to. Any other status is ignored.
                if (response.isSuccessful()) {
                    Post postResponse = response.body();
                    Log.i("TAG", "post submitted to API." + postResponse.toString());

                    Intent myIntent = new Intent(getApplicationContext(), RegistrationActivity.class);

                    startActivity(myIntent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<Post> call, Throwable t) {
                Log.e("Call", "called");
                Log.i("TAG", "post failed: " + t.getMessage());
            }
        });
    }

}
