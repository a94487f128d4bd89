/*
 * Does nothing for any no-ads dialog choice; it is attached after a Yandex rewarded ad fails to
 * load, so that dialog only informs the user.
 */
package ps.greenminer.ethernium;

class NoAdsDialogListener implements CustomDialogNoAds.DialogListener {

    final RewardedAdListener parent;

    NoAdsDialogListener(final RewardedAdListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onCompleted24() {

    }

    @Override
    public void onCompleted6() {

    }

    @Override
    public void onCompleted0() {

    }
}
