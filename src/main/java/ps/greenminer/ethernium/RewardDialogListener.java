/*
 * Handles the outcomes of the no-ads dialog for the main activity, working directly on that
 * activity's public fields: the loading overlay, the rewarded ad objects, the ad counter and the
 * current dialog. The 24 choice shows the overlay and requests a rewarded video from the network
 * that RewardListFull.checkBanner names. The Yandex and Appodeal paths grant the reward here
 * through updateUserPowerLevel, while the Unity path only records currentReward as "24" before
 * showing. When a network cannot serve an ad, most paths hide the overlay and open a new no-ads
 * dialog whose listener ignores every choice, so that dialog starts no further request.
 */
package ps.greenminer.ethernium;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

class RewardDialogListener implements CustomDialogNoAds.DialogListener{


    /**
     * Kept for the listener's lifetime; every callback here, including those of the ads it starts,
     * reads and writes this activity's fields.
     */
    MainAcrivity activity;


    RewardDialogListener(MainAcrivity activity){
        this.activity = activity;
    }

    /**
     * Only hides the loading overlay; no ad is requested.
     */
    @Override
    public void onCompleted0() {
        activity.progressBarAd.setVisibility(View.GONE);
        activity.backgroundAd.setVisibility(View.GONE);
    }

    /**
     * The 6 choice is accepted but does nothing here.
     */
    @Override
    public void onCompleted6() {

    }


    @Override
    public void onCompleted24() {
        // The result is compared with "yandex", "unity" and "appodeal" in turn. Any other string
        // matches no branch, so this method never hides the overlay made visible next.
        String rewardBanner = RewardListFull.getInstance(activity.getApplicationContext()).checkBanner();

        ///показываем фон и крутилку------------------------
        activity.progressBarAd.setVisibility(View.VISIBLE);
        activity.backgroundAd.setVisibility(View.VISIBLE);

        if (rewardBanner.equals("yandex")) {
            // A new RewardedAd replaces any previous one on each request, and the listener is
            // attached before loadAd so that no event is missed.
            activity.mRewardedAd = new RewardedAd(activity.getApplicationContext());
            activity.mRewardedAd.setBlockId(Config.getInstance(activity.getApplicationContext()).getYandexReward());

            final AdRequest adRequest = new AdRequest.Builder().build();

            activity.mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {

                @Override
                public void onAdLoaded() {
                    // счетчик рекламы увеличиваем
                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);

                    // adCounter counts shows, not rewards: it goes up when the ad loads, before
                    // show() and before the user finishes watching.
                    activity.adCounter++;

                    activity.mRewardedAd.show();
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);

                    // On failure a fresh dialog reports the ads-failed message with status
                    // STATUS0, and its listener callbacks do nothing.
                    activity.customDialogNoAds = new CustomDialogNoAds();

                    if (!activity.customDialogNoAds.isShowing()) {
                        activity.customDialogNoAds.showDialog(activity,activity.getResources().getString(R.string.fail_to_load_ads),"",CustomDialogNoAds.STATUS0);
                    }
                    activity.customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                        @Override
                        public void onCompleted6() {
                        }

                        @Override
                        public void onCompleted0() {
                        }
                        @Override
                        public void onCompleted24() {
                        }
                    });
                }

                @Override
                public void onAdShown() {
                    // The shown, dismissed and left-application events all just hide the overlay;
                    // hiding an already hidden view changes nothing, so repeated events are
                    // harmless.
                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdDismissed() {
                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onRewarded(@NonNull Reward reward) {
                    // Every network grants the reward with the same arguments. For example, with
                    // Simulation.bonusLevel at 2 the call is updateUserPowerLevel(1, 3).
                    activity.updateUserPowerLevel(1, Simulation.bonusLevel+1);
                }

                @Override
                public void onLeftApplication() {
                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);
                }

                @Override
                public void onReturnedToApplication() {

                }
            });

            // The request starts only here, after the listener is attached; onAdLoaded then calls
            // show() on the same activity.mRewardedAd.
            activity.mRewardedAd.loadAd(adRequest);
        }
        else if (rewardBanner.equals("unity")) {
            // When the activity's isCanBeLoadUnity flag is false, no Unity request is made and the
            // failure dialog opens at once.
            if (activity.isCanBeLoadUnity)
            {
                // Records "24" as the pending reward kind on the activity; this method registers
                // no Unity completion callback.
                activity.currentReward = "24";
                // When the placement is not ready, nothing else happens here: no dialog opens and
                // the overlay shown above stays visible.
                if (UnityAds.isReady(Config.getInstance(activity.getApplicationContext()).getUnityreward())) {
                    // счетчик рекламы увеличиваем
                    activity.adCounter++;

                    activity.progressBarAd.setVisibility(View.GONE);
                    activity.backgroundAd.setVisibility(View.GONE);
                    UnityAds.show(activity,Config.getInstance(activity.getApplicationContext()).getUnityreward());
                }
            }
            else
            {
                activity.progressBarAd.setVisibility(View.GONE);
                activity.backgroundAd.setVisibility(View.GONE);
                activity.customDialogNoAds = new CustomDialogNoAds();
                if (!activity.customDialogNoAds.isShowing()) {
                    activity.customDialogNoAds.showDialog(activity, activity.getResources().getString(R.string.fail_to_load_ads), "", CustomDialogNoAds.STATUS0);
                }
                activity.customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                    @Override
                    public void onCompleted0() {
                    }
                    @Override
                    public void onCompleted6() {
                    }
                    @Override
                    public void onCompleted24() {
                    }
                });
            }
        }
        else if (rewardBanner.equals("appodeal")) {
            // Appodeal shows only an already cached video. The callbacks are set right after
            // show(), and onRewardedVideoFinished grants the reward with the same arguments as the
            // Yandex path.
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                activity.adCounter++;
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
                Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {

                    @Override
                    public void onRewardedVideoLoaded(boolean isPrecache) {
                        // Every Appodeal callback logs its own name at error level under the tag
                        // "Appodeal".
                        Log.e("Appodeal", "onRewardedVideoLoaded");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoFailedToLoad() {
                        Log.e("Appodeal", "onRewardedVideoFailedToLoad");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);

                    }

                    @Override
                    public void onRewardedVideoShown() {
                        Log.e("Appodeal", "onRewardedVideoShown");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoShowFailed() {
                        Log.e("Appodeal", "onRewardedVideoShowFailed");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoFinished(double amount, String name) {
                        Log.e("Appodeal", "onRewardedVideoFinished");
                        activity.updateUserPowerLevel(1, Simulation.bonusLevel + 1);
                    }

                    // Closing hides the overlay whether or not the video finished; only
                    // onRewardedVideoFinished grants the reward.
                    @Override
                    public void onRewardedVideoClosed(boolean isFinished) {
                        Log.e("Appodeal", "onRewardedVideoClosed");

                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoExpired() {
                        Log.e("Appodeal", "onRewardedVideoExpired");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoClicked() {
                        Log.e("Appodeal", "onRewardedVideoClicked");
                        activity.progressBarAd.setVisibility(View.GONE);
                        activity.backgroundAd.setVisibility(View.GONE);
                    }
                });
            }
            else {
                // With nothing cached, the overlay is hidden at once, and the failure dialog
                // follows 500 ms later on a Handler bound to the calling thread's Looper.
                activity.progressBarAd.setVisibility(View.GONE);
                activity.backgroundAd.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.customDialogNoAds = new CustomDialogNoAds();

                        if (!activity.customDialogNoAds.isShowing()) {
                            activity.customDialogNoAds.showDialog(activity,activity.getResources().getString(R.string.fail_to_load_ads),"",CustomDialogNoAds.STATUS0);
                        }
                        activity.customDialogNoAds.setDialogListener(new CustomDialogNoAds.DialogListener() {
                            @Override
                            public void onCompleted0() {
                            }
                            @Override
                            public void onCompleted6() {
                            }
                            @Override
                            public void onCompleted24() {
                            }
                        });
                    }
                },500);
            }
        }
    }
}
