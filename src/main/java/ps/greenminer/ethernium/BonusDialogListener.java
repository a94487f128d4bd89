/*
 * Reacts to the bonus screen's CustomDialogNoAds choices by starting a rewarded ad from the
 * network that RewardListFull.checkBanner names: "yandex", "unity" or "appodeal". The Yandex path
 * loads a new ad and hands later events to RewardedAdListener. The Unity and Appodeal paths show
 * an ad only if one is already ready, and increment bonus.adCounter when they do. The Bonus
 * activity held in bonus is shared state: every helper listener built from this object reaches its
 * progress views, ad fields and dialog.
 */
package ps.greenminer.ethernium;

import android.os.Handler;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.rewarded.RewardedAd;

class BonusDialogListener implements CustomDialogNoAds.DialogListener {

    /**
     * Screen whose views, ad objects, dialog and ad counter every branch reads and writes.
     */
    final Bonus bonus;


    BonusDialogListener(final Bonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public void onCompleted24() {
        // A name that matches none of the three branches shows nothing and leaves the progress
        // views as they were.
        String type = RewardListFull.getInstance(bonus.getApplicationContext()).checkBanner();
        if (type.equals("yandex"))
        {
            // A new ad object is created on each request, and onAdLoaded in the attached listener
            // shows it.
            bonus.mRewardedAd = new RewardedAd(bonus.getApplicationContext());
            bonus.mRewardedAd.setBlockId(Config.getInstance(bonus.getApplicationContext()).getYandexReward());
            final AdRequest adRequest = new AdRequest.Builder().build();

            bonus.mRewardedAd.setRewardedAdEventListener(new RewardedAdListener(this));

            bonus.mRewardedAd.loadAd(adRequest); // Sending ad request
        }
        else if(type.equals("unity"))
        {
            // When Unity cannot be loaded, the no-ads dialog appears instead. When it can but no
            // ad is ready yet, nothing happens and the progress views stay visible.
            if (bonus.isCanBeLoadUnity)
            {
                if(UnityAds.isReady(Config.getInstance(bonus.getApplicationContext()).getUnityreward()))
                {
                    bonus.progressBarAd.setVisibility(View.GONE);
                    bonus.backgroundAd.setVisibility(View.GONE);

                    bonus.adCounter = bonus.adCounter + 1;

                    UnityAds.show(bonus, Config.getInstance(bonus.getApplicationContext()).getUnityreward());
                }
            }
            else
            {
                bonus.progressBarAd.setVisibility(View.GONE);
                bonus.backgroundAd.setVisibility(View.GONE);

                bonus.customDialogNoAds = new CustomDialogNoAds();
                if (!bonus.customDialogNoAds.isShowing()) {
                    bonus.customDialogNoAds.showDialog(bonus, bonus.getResources().getString(R.string.fail_to_load_ads), "", CustomDialogNoAds.STATUS0);
                }

                bonus.customDialogNoAds.setDialogListener(new UnityDialogListener(this));
            }
        }
        else if(type.equals("appodeal"))
        {
            if(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO))
            {
                bonus.adCounter = bonus.adCounter + 1;
                Appodeal.show(bonus, Appodeal.REWARDED_VIDEO);
                // These callbacks are registered after show is called; they hide the progress
                // views and credit the reward when a video finishes.
                Appodeal.setRewardedVideoCallbacks(new AppodealCallbacks(this));
            }
            else
            {
                bonus.progressBarAd.setVisibility(View.GONE);
                bonus.backgroundAd.setVisibility(View.GONE);

                // After 500 ms, DelayedDialogRunnable shows the no-ads dialog; the no-argument
                // Handler posts to the calling thread's looper.
                new Handler().postDelayed(new DelayedDialogRunnable(this), 500);
            }
        }

    }

    @Override
    public void onCompleted6() {

    }

    @Override
    public void onCompleted0() {
        // Choice 0 only hides the loading views and requests no ad.
        bonus.progressBarAd.setVisibility(View.GONE);
        bonus.backgroundAd.setVisibility(View.GONE);

    }
}
