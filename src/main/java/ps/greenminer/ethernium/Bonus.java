/*
 * Builds the bonus screen. On every resume it fetches the signed-in user from the backend and
 * lists the quests that user may still take, followed by offers unless Config disables them. The
 * four navigation buttons set the IS_CAN_BE_SHOWN flag and replace this screen with another. The
 * Unity listener shares the spinner, backdrop and isCanBeLoadUnity fields with the screen. Only a
 * completed ad on Config's rewarded placement calls loadReward, which stores the booster time
 * locally and tells the backend.
 */
package ps.greenminer.ethernium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import ps.greenminer.ethernium.databinding.ActivityBonusBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bonus screen: quests of quests.json and offers of offer.json, and the +100% booster earned
 * by watching a rewarded ad.
 */
public class Bonus extends BaseActivity {
    RewardedAd mRewardedAd;
    /**
     * Set to true when the rewarded placement reports ready, and to false after any Unity error.
     */
    boolean isCanBeLoadUnity = true;
    /**
     * Spinner and backdrop over the ad area; the Unity callbacks hide both.
     */
    ProgressBar progressBarAd;
    ImageView backgroundAd;
    int adCounter = 0;
    /**
     * Replaced by a new dialog on every tap of the booster tile.
     */
    CustomDialogNoAds customDialogNoAds = new CustomDialogNoAds();
    private ActivityBonusBinding binding;
    /**
     * Kept in a field so that the same object passed to initialize can be removed in onDestroy.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBonusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressBarAd = binding.progressBar3;
        backgroundAd = binding.imageView4;

        // imp5 holds HTML: an empty value keeps the notice hidden, and LinkMovementMethod makes
        // its links tappable.
        if (!Config.getInstance(this).getImp5().equals("")) {
            binding.imp.setText(Html.fromHtml(Config.getInstance(this).getImp5()));
            binding.imp.setMovementMethod(LinkMovementMethod.getInstance());
            binding.imp.setVisibility(View.VISIBLE);
        }
        binding.button.setOnClickListener(v -> open(v, MainAcrivity.class));
        binding.mainScreeBtn.setOnClickListener(v -> open(v, Box.class));
        binding.referalsBonuses.setOnClickListener(v -> open(v, Referals.class));
        binding.button4.setOnClickListener(v -> open(v, WalletActivity.class));

        // The last argument turns Unity's test mode off.
        UnityAds.initialize(this, Config.getInstance(getApplicationContext()).getUnityId(), unityAdsListener, false);
        // When the screen is started with the extra fade set to true, the booster tile keeps
        // fading out and in.
        if (getIntent().getBooleanExtra("fade", false)) {
            FadeOutAnimation.setUpFadeAnimation(binding.linearLayoutBoost);
        }
        binding.linearLayoutBoost.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            // Each tap builds a new STATUS24 dialog, and a BonusDialogListener for this screen is
            // attached after showDialog is called.
            customDialogNoAds = new CustomDialogNoAds();
            if (!customDialogNoAds.isShowing()) {
                customDialogNoAds.showDialog(this, getResources().getString(R.string.ads_text), getResources().getString(R.string.head_ads), CustomDialogNoAds.STATUS24);
            }
            customDialogNoAds.setDialogListener(new BonusDialogListener(this));
        });
    }

    /**
     * Coming back to this screen stops the count of a quest opened before its time was up, and
     * lists the quests for the user as the backend has it now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BonusAdaptor.isWorking = false;
        loadUser();
    }

    /**
     * Unity gives every event to every listener it holds: this screen's goes with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(unityAdsListener);
    }

    /**
     * Shared by the four navigation buttons. commit writes IS_CAN_BE_SHOWN synchronously before
     * the next screen starts, and finish keeps this screen off the back stack.
     */
    private void open(View v, Class<?> screen) {
        FadeOutAnimation.setUpFadeAnimation(v, 300);
        SharedPreferences.Editor editor = getSharedPreferences("IS_CAN_BE_SHOWN", MODE_PRIVATE).edit();
        editor.putBoolean("IS_CAN_BE_SHOWN", true);
        editor.commit();
        startActivity(new Intent(Bonus.this, screen));
        finish();
    }

    private void loadUser() {
        // Precondition: a Google account is signed in and its id has at least 8 characters,
        // because substring(0, 8) gives the id8 key.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().getReferals(account.getId().substring(0, 8), account.getId(), account.getDisplayName())
                .enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(@NonNull Call<UserModel> call, @NonNull Response<UserModel> response) {
                        // Success needs a body whose insert-users list has a non-null first entry.
                        // Anything else signs the user out and restarts SplashScreen in a cleared
                        // task.
                        if (response.isSuccessful() && response.body() != null && response.body().getInsertUsers() != null && !response.body().getInsertUsers().isEmpty() && response.body().getInsertUsers().get(0) != null) {
                            showList(account.getId(), response.body().getInsertUsers().get(0));
                        } else {
                            SignOut.logOut(getApplicationContext(), Bonus.this);
                            startActivity(new Intent(Bonus.this, SplashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {
                        // Retrofit calls onFailure only when the request fails or the reply cannot
                        // be parsed; HTTP error codes arrive in onResponse instead.
                        startActivity(new Intent(Bonus.this, ServerLostActivity.class));
                        finish();
                    }
                });
    }

    /**
     * Quests first, leaving out each one-time quest whose code the user's QUEST already holds
     * between the stars BonusAdaptor writes around it, then the offers.
     */
    private void showList(String userId, Post user) {
        ArrayList<BonusElement> elements = new ArrayList<>();
        for (BonusElement quest : new Quests().load(this, userId)) {
            // For example, with QUEST "*3**7*", a one-time quest with code 7 is dropped and one
            // with code 5 is kept. A repeat quest is always kept, and a null QUEST keeps every
            // quest.
            if (quest.repeat || user.getQuest() == null || !user.getQuest().contains("*" + quest.getCode() + "*")) {
                elements.add(quest);
            }
        }
        if (!Config.getInstance(this).isDisableOffers()) {
            elements.addAll(new Offers().load(this, userId));
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new BonusAdaptor(elements, getApplicationContext(), this, user));
    }

    /**
     * Switches the +100% booster on for Config.getOne() hours, here and on the backend.
     */
    final void loadReward() {
        SharedPreferences.Editor editor = getSharedPreferences(MainAcrivity.BOOSTER, MODE_PRIVATE).edit();
        // The value is stored in milliseconds: getOne() = 2 gives 2 * 60 * 60 * 1000 = 7,200,000.
        editor.putLong(MainAcrivity.BOOSTER, Config.getInstance(getApplicationContext()).getOne() * 60 * 60 * 1000L);
        editor.commit();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Only id8 is sent, and the reply is just logged, so a failed call still leaves the local
        // booster set.
        NetworkService.getInstance(getApplicationContext())
                .getJSONApi().updateBoost(account.getId().substring(0, 8))
                .enqueue(new Callback<Post>() {
                    @Override
                    public void onResponse(@NonNull Call<Post> call, @NonNull Response<Post> response) {
                        Log.e("Call", "called");
                    }

                    @Override
                    public void onFailure(@NonNull Call<Post> call, @NonNull Throwable t) {
                        Log.e("update boost", "fail");
                    }
                });
    }

    /**
     * onUnityAdsReady acts only for the rewarded placement; the other three callbacks hide the
     * spinner and backdrop for any placement.
     */
    private class UnityAdsListener implements IUnityAdsListener {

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

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            // The booster is given only when the rewarded placement finishes in the COMPLETED
            // state; SKIPPED or ERROR give nothing.
            if (s.equals(Config.getInstance(getApplicationContext()).getUnityreward()) && finishState == UnityAds.FinishState.COMPLETED) {
                loadReward();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            progressBarAd.setVisibility(View.GONE);
            backgroundAd.setVisibility(View.GONE);
            // An error on any placement clears isCanBeLoadUnity, not only an error on the rewarded
            // one.
            isCanBeLoadUnity = false;
        }
    }
}
