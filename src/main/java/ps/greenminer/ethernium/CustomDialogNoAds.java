/*
 * Shows a dimmed dialog with a title, a message and three buttons, then tells a registered
 * listener which outcome was chosen. The watch button picks its callback from the cause passed to
 * showDialog, while the other two buttons always report onCompleted0. As with the plain message
 * dialog, the latest dialog is held in a static field shared by every instance.
 */
package ps.greenminer.ethernium;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogNoAds {
    private static Dialog dialog;

    /**
     * Values for showDialog's cause; they choose which listener method the watch button calls.
     */
    public static final int STATUS0 = 0;
    public static final int STATUS6 = 6;
    public static final int STATUS24 = 24;

    public interface DialogListener{
        void onCompleted0();

        void onCompleted24();

        void onCompleted6();
    }

    /**
     * Read when a button is tapped, so it may be set before or after showDialog; while it is null
     * the buttons skip the callback.
     */
    DialogListener listener;


    public void showDialog(Activity activity, String title,String msg, int cause){
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp =  dialog.getWindow().getAttributes();
        lp.dimAmount=0.92f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_ads);

        TextView text = dialog.findViewById(R.id.twDialog);
        TextView text2 = dialog.findViewById(R.id.textView13);
        Button watch = dialog.findViewById(R.id.button6);
        Button regulary = dialog.findViewById(R.id.button5);
        Button fast = dialog.findViewById(R.id.button3);



        text.setText(title);
        text2.setText(msg);



        // This button and fast both report onCompleted0 regardless of cause. The listener runs
        // before dismiss, and dismiss reads the static field at tap time, so it closes the most
        // recently created dialog.
        regulary.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            if(listener!=null){
                listener.onCompleted0();
            }
            dialog.dismiss();
        });

        fast.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            if(listener!=null){
                listener.onCompleted0();
            }
            dialog.dismiss();
        });
        watch.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            // A cause other than 0, 6 or 24 matches no branch: no callback fires and the dialog
            // stays open.
            if(cause == STATUS0){
                if(listener!=null){
                    listener.onCompleted0();
                }
                dialog.dismiss();
            }
            else if(cause == STATUS6){
                if(listener!=null){
                    listener.onCompleted6();
                }
                dialog.dismiss();
            }
            else if(cause == STATUS24){
                if(listener!=null){
                    listener.onCompleted24();
                }
                dialog.dismiss();
            }
        });

        // A touch outside the dialog closes it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);

        // When the activity is finishing, the dialog is stored but not shown, so isShowing reports
        // false.
        if (!activity.isFinishing())
        {
            dialog.show();
        }
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


    /**
     * Returns false until showDialog has run at least once.
     */
    public boolean isShowing(){
        if(dialog==null){
            return false;
        }
        return dialog.isShowing();
    }
}
