/*
 * Does nothing for any no-ads dialog choice; it is attached when Unity ads cannot be loaded, so
 * that dialog only informs the user.
 */
package ps.greenminer.ethernium;

class UnityDialogListener implements CustomDialogNoAds.DialogListener {

    final BonusDialogListener parent;

    UnityDialogListener(final BonusDialogListener parent)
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
