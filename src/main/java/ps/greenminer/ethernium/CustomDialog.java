/*
 * Shows a message dialog over a heavily dimmed activity and keeps the most recent one in a static
 * field, so dismiss and isShowing reach it from any instance of this class.
 */
package ps.greenminer.ethernium;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomDialog {
    private static Dialog dialog;
    public void showDialog(Activity activity, String msg){
        // Each call replaces the static reference. An earlier dialog that is still showing can
        // then no longer be dismissed through dismiss(), only by a tap on it.
        dialog = new Dialog(activity, R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 0.92 makes the area behind the dialog almost black; it takes effect together with
        // FLAG_DIM_BEHIND, added next.
        lp.dimAmount=0.92f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setAttributes(lp);

        dialog.setContentView(R.layout.dialog);

        TextView text = dialog.findViewById(R.id.twDialog);
        text.setText(msg);




        // A final local copy lets the click handler close the dialog it belongs to, even after a
        // later call has replaced the static field.
        final Dialog tapped = dialog;
        ConstraintLayout ok = dialog.findViewById(R.id.dialog);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapped.dismiss();
            }
        });




        // A touch outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);

        // When the activity is finishing, the dialog is built and stored but not shown, so
        // isShowing reports false.
        if (!activity.isFinishing())
        {
            dialog.show();
        }
    }
    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
        }
    }


    public boolean isShowing(){
        if(dialog==null){
            return false;
        }
        return dialog.isShowing();
    }
}
