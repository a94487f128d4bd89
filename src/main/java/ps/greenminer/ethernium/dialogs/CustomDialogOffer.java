/*
 * Shows a promotional dialog whose OK button runs an action string: "box", "bonus" and "referals"
 * start those screens, "offerToro" opens the OfferToro offer wall, any other non-empty string is
 * opened as a URI with ACTION_VIEW, and an empty one just closes. Every call stores the current
 * time under OFFER_TIMER in SharedPreferences. The Dialog sits in a static field shared by all
 * instances, which dismiss and isShowing read.
 */
package ps.greenminer.ethernium.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.offertoro.sdk.sdk.OffersInit;

import java.util.Calendar;

import ps.greenminer.ethernium.Bonus;
import ps.greenminer.ethernium.Box;
import ps.greenminer.ethernium.FadeOutAnimation;
import ps.greenminer.ethernium.R;
import ps.greenminer.ethernium.Referals;

public class CustomDialogOffer {
    public static final String TRANSACTION_ID = "transaction ID";
    /**
     * Nothing clears this field after closing, so it keeps the last dialog and isShowing relies on
     * Dialog.isShowing.
     */
    private static Dialog dialog;

    public void showDialog(final Activity activity, String title, String message, String buttonOk, String buttonCancel, String action) {
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.92f;

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(R.layout.dialog_appelation);

        TextView text = dialog.findViewById(R.id.twDialog);
        TextView head = dialog.findViewById(R.id.textView13);
        Button okButton = dialog.findViewById(R.id.button6);
        Button cancelButton = dialog.findViewById(R.id.button3);

        // The timestamp is written before the finishing check, so it is recorded even when the
        // dialog is never shown.
        SharedPreferences.Editor editor  = activity.getSharedPreferences("OFFER_TIMER", Context.MODE_PRIVATE).edit();
        editor.putLong("OFFER_TIMER", Calendar.getInstance().getTimeInMillis());
        editor.apply();

        // Only the offerToro action swaps empty strings for default texts; other actions show the
        // strings exactly as given, empty ones included.
        if (action.equals("offerToro")){
            if (message.equals(""))
                text.setText(activity.getString(R.string.offer_text1));
            else
                text.setText(message);

            if (title.equals(""))
                head.setText(activity.getString(R.string.offer_text2));
            else
                head.setText(title);

            if (buttonOk.equals(""))
                okButton.setText(activity.getString(R.string.offer_text3));
            else
                okButton.setText(buttonOk);

            if (buttonCancel.equals(""))
                cancelButton.setText(activity.getString(R.string.offer_text4));
            else
                cancelButton.setText(buttonCancel);
        }else {
            text.setText(message);
            head.setText(title);
            okButton.setText(buttonOk);
            cancelButton.setText(buttonCancel);
        }


        cancelButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            CustomDialogOffer.this.dismiss();
        });

        okButton.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);

            // Matching is exact and case-sensitive; action must not be null, since equals is
            // called on it.
            if (action.equals("box"))
                activity.startActivity(new Intent(activity, Box.class));
            else if (action.equals("bonus"))
                activity.startActivity(new Intent(activity, Bonus.class));
            else if (action.equals("referals"))
                activity.startActivity(new Intent(activity, Referals.class));
            else if (action.equals("offerToro")){
                OffersInit.getInstance().showOfferWall(activity);
            }else if (!action.equals("")){
                // Any other non-empty action is treated as a link to open
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
                // If no app can handle the URI, startActivity throws and a toast is shown instead.
                try {
                    if (!activity.isFinishing()) {
                        activity.startActivity(intent);
                    }
                }
                catch(Exception e)
                {
                    if (!activity.isFinishing()) {
                        Toast.makeText(activity, "Browser is not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Runs after every action, including a failed link, so the dialog always closes on OK.
            CustomDialogOffer.this.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        if (!activity.isFinishing()) {
            dialog.show();
            
        }
    }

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
