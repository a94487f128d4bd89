/*
 * Handles Yandex rewarded-ad events for the Bonus screen, which it reaches through
 * BonusDialogListener. A loaded ad is shown at once and counted in adCounter, and a failed load
 * shows the no-ads dialog. A granted reward calls loadReward. Events that end loading hide the
 * progress bar and background.
 */
package ps.greenminer.ethernium;

import android.view.View;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

class RewardedAdListener implements RewardedAdEventListener {

    final BonusDialogListener parent;

    RewardedAdListener(final BonusDialogListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded() {

        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);
        parent.bonus.adCounter++;

        // The ad is shown as soon as it loads, so there is no separate show step.
        parent.bonus.mRewardedAd.show();

    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {

        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

        // A new dialog object replaces the one stored on the screen before it is shown.
        parent.bonus.customDialogNoAds = new CustomDialogNoAds();
        if (!parent.bonus.customDialogNoAds.isShowing()) {
            parent.bonus.customDialogNoAds.showDialog(parent.bonus, parent.bonus.getResources().getString(R.string.fail_to_load_ads), "", CustomDialogNoAds.STATUS0);
        }
        parent.bonus.customDialogNoAds.setDialogListener(new NoAdsDialogListener(this));
    }

    @Override
    public void onAdShown() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onAdDismissed() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onLeftApplication() {

    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onRewarded(Reward reward) {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);
        // Crediting happens only on this reward event, not when the ad is shown or dismissed.
        parent.bonus.loadReward();

    }
}
