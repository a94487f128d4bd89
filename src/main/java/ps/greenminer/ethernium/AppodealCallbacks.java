/*
 * Receives rewarded-video events from the Appodeal SDK for the Bonus screen, which it reaches
 * through the owning BonusDialogListener. Every event hides the ad progress bar and its background
 * overlay, so the loading state never stays on screen. Only a finished video also calls loadReward
 * on the Bonus screen to credit the viewer.
 */
package ps.greenminer.ethernium;

import android.view.View;

import com.appodeal.ads.RewardedVideoCallbacks;

class AppodealCallbacks implements RewardedVideoCallbacks {

    /**
     * Listener whose bonus field gives access to the screen's progress views and reward logic.
     */
    final BonusDialogListener parent;

    AppodealCallbacks(final BonusDialogListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoShown() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoShowFailed() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

        // Crediting happens only on this event; a closed, expired or failed video hides the views
        // and credits nothing.
        parent.bonus.loadReward();

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }
    @Override
    public void onRewardedVideoExpired() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoClicked() {
        parent.bonus.progressBarAd.setVisibility(View.GONE);
        parent.bonus.backgroundAd.setVisibility(View.GONE);

    }
}
