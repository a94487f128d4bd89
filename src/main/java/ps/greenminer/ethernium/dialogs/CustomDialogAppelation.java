/*
 * Builds and shows the status dialog from the dialog_appelation layout, either for a Transaction
 * or for a plain message. For a transaction, checkMessage picks the body text from its status, and
 * only status 2 gives the OK button a different label and makes it start AppelationActivity with
 * the transaction's ID. Both buttons fade, then call dismiss.
 */
package ps.greenminer.ethernium.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import ps.greenminer.ethernium.AppelationActivity;
import ps.greenminer.ethernium.FadeOutAnimation;
import ps.greenminer.ethernium.R;
import ps.greenminer.ethernium.models.Transaction;

/**
 * Shows one modal dialog at a time; the Dialog lives in a static field, so every instance shares
 * it and the most recent showDialog call is the one dismiss and isShowing act on. The field lets
 * go of a dialog once it is closed, so it does not keep the activity that showed it.
 */
public class CustomDialogAppelation {
    /**
     * Intent extra key under which the OK button passes getTransactionsId to AppelationActivity.
     */
    public static final String TRANSACTION_ID = "transaction ID";
    private static Dialog dialog;

    public void showDialog(final Activity activity, Transaction transactions) {
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The 0.92 dim only takes effect because FLAG_DIM_BEHIND is added and the attributes are
        // written back to the window below.
        lp.dimAmount = 0.92f;

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(R.layout.dialog_appelation);

        TextView text = dialog.findViewById(R.id.twDialog);
        TextView head = dialog.findViewById(R.id.textView13);
        Button okButton = dialog.findViewById(R.id.button6);
        Button cancelButton = dialog.findViewById(R.id.button3);
        text.setText(checkMessage(transactions.getStatus(), activity));
        head.setText(activity.getResources().getString(R.string.error_head_1));


        // Status 2 is the only status whose OK button does more than close, so it gets its own
        // label.
        if (transactions.getStatus() == 2)
            okButton.setText(activity.getResources().getString(R.string.error_ok_1));
        else
            okButton.setText(activity.getResources().getString(R.string.error_ok_2));

        cancelButton.setText(activity.getResources().getString(R.string.error_cancel));

        cancelButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            CustomDialogAppelation.this.dismiss();
        });

        okButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            if (transactions.getStatus() == 2) {
                activity.startActivity(new Intent(activity, AppelationActivity.class).putExtra(TRANSACTION_ID, transactions.getTransactionsId()));
            }
            CustomDialogAppelation.this.dismiss();
        });

        // Coming after setCancelable(false), this also makes the dialog cancelable again, since
        // Android turns cancelable on when touch-outside cancelling is enabled.
        dialog.setCanceledOnTouchOutside(true);
        // The field is cleared only if it still holds this dialog, so closing an older dialog does
        // not forget a newer one shown since.
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        // On a finishing activity the dialog is built and stored but never shown, so isShowing
        // reports false.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Plain-message variant: no dim settings, and OK only closes the dialog.
     */
    public void showDialog(final Activity activity, String message) {
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_appelation);

        TextView text = dialog.findViewById(R.id.twDialog);
        TextView head = dialog.findViewById(R.id.textView13);
        Button okButton = dialog.findViewById(R.id.button6);
        Button cancelButton = dialog.findViewById(R.id.button3);
        // Concatenating with "" shows a null message as the text "null" rather than failing.
        text.setText("" + message);
        head.setText(activity.getResources().getString(R.string.error_head_1));
        okButton.setText(activity.getResources().getString(R.string.error_ok_2));
        cancelButton.setText(activity.getResources().getString(R.string.error_cancel));

        cancelButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            CustomDialogAppelation.this.dismiss();
        });

        okButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            CustomDialogAppelation.this.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Statuses 1 to 4 each have their own text; anything else, such as 0 or 7, falls through to
     * dialog_text_5.
     */
    private String checkMessage(int status, Activity activity) {
        if (status == 1)
            return activity.getResources().getString(R.string.dialog_text_1);
        if (status == 2)
            return activity.getResources().getString(R.string.dialog_text_2);
        if (status == 3)
            return activity.getResources().getString(R.string.dialog_text_3);
        if (status == 4)
            return activity.getResources().getString(R.string.dialog_text_4);
        return activity.getResources().getString(R.string.dialog_text_5);
    }

    /**
     * Safe to call with no dialog or one already closed; the dismiss listener then clears the
     * field.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog == null)
            return false;

        return dialog.isShowing();
    }

}
