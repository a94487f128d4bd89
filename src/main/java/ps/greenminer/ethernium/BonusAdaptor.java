/*
 * Binds the list of BonusElement quests to cards in a RecyclerView and runs the quest reward flow.
 * Tapping a card opens the quest URL. For a card whose isOfferToro is false, the tap also starts a
 * background thread that counts one-second ticks and credits the quest amount at tick
 * getBaseUnnactivity()+1. One-time quests are credited only after the server records them, and
 * repeatable ones are credited at once. Crediting updates User's current number, Simulation.inc
 * and the "count" preference together, then shows a CustomDialog with the amount on the UI thread.
 * The static isWorking flag and worker reference are shared by every adapter instance and every
 * quest thread.
 */
package ps.greenminer.ethernium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BonusAdaptor extends RecyclerView.Adapter<BonusAdaptor.BonusAdaptorHolder> {
    public List<BonusElement> bonusElements;

    /**
     * Static, so every quest thread uses the context of the most recently constructed adapter,
     * including threads started by older adapters.
     */
    static Context context;
    /**
     * Volatile, because quest threads read it while the UI thread sets it; stopWork clears it and
     * each card tap sets it back to true.
     */
    public static volatile boolean isWorking = true;
    // The quest thread last started: one started before it credits nothing.
    private static volatile Thread worker;
    Activity activity;
    /**
     * Server-side user record; its getQuest() value is prefixed to the quest code sent in
     * updateQuest.
     */
    private Post user;

    public BonusAdaptor(List<BonusElement> bonusElements, Context context, Activity activity, Post user)
    {
        this.activity = activity;
        this.bonusElements = bonusElements;
        this.context = context;
        this.user = user;
    }

    @Override
    public BonusAdaptorHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card2, viewGroup, false);
        return new BonusAdaptorHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(BonusAdaptorHolder bonusAdaptorHolder, int i) {

        BonusElement ci = bonusElements.get(i);
        bonusAdaptorHolder.title.setText(ci.title);
        bonusAdaptorHolder.text.setText(ci.text);
        // A zero amount leaves the number field blank instead of showing "0, ETH".
        if (ci.number == 0) {
            bonusAdaptorHolder.number.setText("");
        } else {
            // The amount is shown as number divided by 10^7: it is padded to seven digits and its
            // trailing zeros are dropped, so 1500 becomes "0001500", then "00015", and is shown as
            // "0,00015 ETH".
            String number = String.format("%07d", ci.number);
            number = number.replaceAll("0+$", "");

            bonusAdaptorHolder.number.setText("0," + number + " ETH");
        }
    }

    @Override
    public int getItemCount() {
        return bonusElements.size();
    }

    /**
     * Every running quest loop sees the cleared flag at its next check, so a quest still being
     * waited on is never credited; the next card tap turns work back on.
     */
    public static void stopWork()
    {
        isWorking = false;
    }

    public class WinnerAdapterHolder {
    }

    /**
     * When isOffer is true nothing is started. Otherwise the new thread replaces worker, so an
     * earlier quest thread that is still counting finishes its loop without crediting.
     */
    private void startQuestTimer(final int position, boolean isOffer)
    {
        if (!isOffer)
        {
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run()
                {
                    // Counts seconds until the reward is credited; an interrupted sleep does not count
                    int i = 0;
                    // The loop runs at most ten ticks and also ends once stopWork clears
                    // isWorking.
                    while (i < 10 && isWorking)
                    {
                        try
                        {
                            Thread.sleep(1000);
                            i++;

                            // Credit fires on exactly one tick, the inactivity setting plus one,
                            // and only while work is allowed and this thread is still the latest.
                            // With a setting of 2 it fires after about three seconds; a setting of
                            // 9 or more never matches before the loop ends.
                            if (i == (Config.getInstance(context).getBaseUnnactivity()+1) && isWorking && worker == Thread.currentThread())
                            {
                                 // The first eight characters of the signed-in Google account's id
                                 // identify the user to the server.
                                 final GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);

                                // One-time quests are recorded on the server first and credited
                                // only on a successful response; repeatable quests are credited
                                // locally with no request.
                                if (!bonusElements.get(position).repeat)
                                {
                                    // The new quest string wraps the user's existing quest value
                                    // and this quest's code between asterisks.
                                    NetworkService.getInstance(context)
                                            .getJSONApi()
                                            .updateQuest(acct.getId().substring(0, 8),
                                                    "*" + user.getQuest() + bonusElements.get(position).getCode() + "*")
                                            .enqueue(new Callback<Post>() {
                                                @Override
                                                public void onResponse(Call<Post> call, Response<Post> response) {
                                                    Log.e("Call", "called");
                                                    // An unsuccessful HTTP status returns here without
                                                    // crediting and without telling the user.
                                                    if (!response.isSuccessful())
                                                    {
                                                        return;
                                                    }

                            final SharedPreferences prefs = activity.getSharedPreferences("count",Context.MODE_PRIVATE);
                            final SharedPreferences.Editor editor = prefs.edit();

                                                    // Simulation.inc is seeded from the stored count on
                                                    // first use (when it is 0) and incremented
                                                    // otherwise. For example, with a stored count of 500
                                                    // and inc at 0, a 1500 quest sets inc to 2000.
                                                    long number = bonusElements.get(position).number;
                                                    long count = bonusElements.get(position).number + User.getCurrentNumber();
                                                    if (Simulation.inc == 0) {
                                                        Simulation.inc = prefs.getLong("count", 0) + number;
                                                    } else {
                                                        Simulation.inc = Simulation.inc + number;
                                                    }
                                                    // User's running total gets the quest amount added,
                                                    // and that sum becomes the stored "count".
                                                    User.setCurrentNumber(count);
                            editor.putLong("count", User.getCurrentNumber());
                            // commit writes the new total synchronously before the dialog is
                            // shown.
                            editor.commit();

                                                    final CustomDialog customDialog = new CustomDialog();
                                                    // Dialogs are shown on the UI thread, and this one
                                                    // is skipped when the activity is finishing.
                                                    activity.runOnUiThread(new Runnable() {
                                                        public void run() {

                                                            if (!activity.isFinishing())
                                                            {
                                                                if (customDialog.isShowing() == false) {
                                                                    // Same seven-digit formatting as the card amount, so
                                                                    // 1500 shows as "0,00015 ETH".
                                                                    String value = String.format("%07d", number);
                                                                    value = value.replaceAll("0+$", "");
                                                                    customDialog.showDialog(activity, "0," + value + " ETH");
                                                                    Log.e("DIALOG", "showed");
                                                                }
                                                                else
                                                                {
                                                                    Log.e("DIALOG", "dont");
                                                                }
                                                            }
                                                            else
                                                            {
                                                                Log.e("DIALOG", "dont");
                                                            }
                                                        }
                                                    });
                                                }
                                                @Override
                                                public void onFailure(Call<Post> call, Throwable t) {
                                                    Log.e("Call", "called");
                                                    // A network failure credits nothing; the user only
                                                    // sees the server-lost toast.
                                                    Toast.makeText(activity, R.string.server_lost, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }
                                else
                                {
                                    // Same crediting as on the server path above, but done at once
                                    // on the quest thread with no server call.
                                    final SharedPreferences prefs = activity.getSharedPreferences("count",Context.MODE_PRIVATE);
                                    final SharedPreferences.Editor editor = prefs.edit();

                                    long number = bonusElements.get(position).number;
                                    long count = bonusElements.get(position).number + User.getCurrentNumber();
                                    if (Simulation.inc == 0) {
                                        Simulation.inc = prefs.getLong("count", 0) + number;
                                    } else {
                                        Simulation.inc = Simulation.inc + number;
                                    }
                                    User.setCurrentNumber(count);
                                    editor.putLong("count", User.getCurrentNumber());
                                    // commit runs on the quest thread here, not on the UI thread.
                                    editor.commit();

                                    final CustomDialog customDialog = new CustomDialog();
                                    // This branch runs on the quest thread, so the dialog is
                                    // posted to the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {

                                            if (!activity.isFinishing())
                                            {
                                                if (customDialog.isShowing() == false) {
                                                    String value = String.format("%07d", number);
                                                    value = value.replaceAll("0+$", "");
                                                    customDialog.showDialog(activity, "0," + value + " ETH");
                                                    Log.e("DIALOG", "showed");
                                                }
                                                else
                                                {
                                                    Log.e("DIALOG", "dont2");
                                                }
                                            }
                                            else
                                            {
                                                Log.e("DIALOG", "dont1");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        catch (InterruptedException e)
                        {
                            // An interrupted sleep skips the increment, so the loop retries the
                            // same tick.
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Set before start, so the new thread already counts as the latest when it reaches the
            // credit tick.
            worker = mThread;
            mThread.start();
        }
    }

    // Card Holder
    public class BonusAdaptorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cv;
        TextView title;
        TextView text;
        TextView number;

        public BonusAdaptorHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            title = itemView.findViewById(R.id.card_title);
            text = itemView.findViewById(R.id.card_text);
            number = itemView.findViewById(R.id.card_number);
            // The whole card is clickable, and taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            final String url = bonusElements.get(position).getUrl();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Turns quest loops back on after any stopWork, before the new timer is started.
            isWorking = true;

            // The timer starts before the browser is opened, so it keeps running even when no
            // browser is found and the toast below appears.
            startQuestTimer(position, bonusElements.get(position).isOfferToro);
            try
            {
                // Any exception from launching the view intent, such as no app able to handle the
                // URL, is reported as a toast.
                activity.startActivity(intent);
            }
            catch (Exception ex)
            {
                Toast.makeText(activity, "Browser is not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
