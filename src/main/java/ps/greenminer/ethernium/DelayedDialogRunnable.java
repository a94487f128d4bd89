/*
 * Shows the no-ads dialog on the Bonus screen when the delayed post from the Appodeal path runs.
 * It replaces the dialog object kept in bonus.customDialogNoAds and attaches a listener that
 * ignores every choice.
 */
package ps.greenminer.ethernium;

class DelayedDialogRunnable implements Runnable {

    final BonusDialogListener parent;

    DelayedDialogRunnable(final BonusDialogListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.bonus.customDialogNoAds = new CustomDialogNoAds();
        if (!parent.bonus.customDialogNoAds.isShowing()) {
            parent.bonus.customDialogNoAds.showDialog(parent.bonus, parent.bonus.getResources().getString(R.string.fail_to_load_ads), "", CustomDialogNoAds.STATUS0);
        }
        parent.bonus.customDialogNoAds.setDialogListener(new DelayedDialogListener(this));
    }
}
