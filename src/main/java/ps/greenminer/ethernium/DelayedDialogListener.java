/*
 * Does nothing for any no-ads dialog choice, so the dialog shown after a failed Appodeal check
 * only informs the user.
 */
package ps.greenminer.ethernium;

class DelayedDialogListener implements CustomDialogNoAds.DialogListener {

    final DelayedDialogRunnable parent;

    DelayedDialogListener(final DelayedDialogRunnable parent)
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
