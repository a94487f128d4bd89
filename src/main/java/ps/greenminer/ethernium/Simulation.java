/*
 * Simulates mining with two independent background loops. doWork steps a shared counter from 1 to
 * 9999 with a pause at each step. Once per cycle it adds a random gain to the static total inc,
 * based on the positive booster preferences and bonusLevel, passes the total to User and keeps the
 * highest total under "count". On each wrap it lowers every running booster by 3000. postUITV
 * steps its own counter to drive a progress bar and percentage text through handler, and shows inc
 * near the end of each cycle; stopWork and stopWorkUI clear the volatile flags that keep each loop
 * running.
 */
package ps.greenminer.ethernium;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

public class Simulation {
    /**
     * Each doWork or postUITV call overwrites this with its new thread. The loops are ended
     * through isWorking and isWake, not through this reference.
     */
    private Thread thread;
    public volatile boolean isWake;
    int pr = 0;
    int prr = 0;

    private int progressStatus = 0;

    /**
     * Created without a looper argument, so it is bound to the thread that constructs Simulation,
     * and postUITV's view updates run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * One total shared by every instance: doWork adds to it and postUITV displays it.
     */
    public static long inc = 0;
    /**
     * Read only in the gain branch reached when neither timed booster is active. calcMult turns
     * levels 1 to 5 into a 20% to 100% bonus.
     */
    public static int bonusLevel = 0;

    private volatile boolean isWorking = true;


    /**
     * Static, so it survives stopWork; a later doWork continues from the same count, and all
     * instances advance the same value.
     */
    private static int progress = 0;

   public void doWork(final Context context) {

        // Reset so that a stopped simulation can run again. Each call starts another thread, and
        // two live threads would both advance the static progress.
        isWorking = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // doSomeWork wraps at 9999, so progressStatus never reaches 10000 and only
                // stopWork ends this loop.
                while (progressStatus < 10000 && isWorking) {
                    progressStatus = doSomeWork();
                    // The counter reaches 9998 once every 9999 steps, so a gain is added once per
                    // cycle.
                    if (progressStatus == 9998) {
                        Random r = new Random();

                         // The branches are checked in this order: both timed boosters, "booster
                         // 6" alone, "booster 24" alone, bonusLevel, "BOOSTER" alone, then none. A
                         // preference counts as active while its long is above 0. The base roll
                         // r.nextInt(105)+7 ranges from 7 to 111, and an active "BOOSTER"
                         // multiplies the result by getBoost.
                         if(context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).getLong("booster 6", 0)>0 && context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).getLong("booster 24", 0)>0){
                             if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                                 // The small multiplier is added here, not multiplied. With roll
                                 // 50, big multiplier 2, small multiplier 1 and boost 1.5, the
                                 // gain is (50 × 2 + 1) × 1.5 = 151.5, which the cast truncates to
                                 // 151.
                                 int gain = (int) (((r.nextInt(105) + 7) * Config.getInstance(context).getMultiplicatorBig() + Config.getInstance(context).getMultiplicatorSmall()) * Config.getInstance(context).getBoost());
                                 // A product that truncates to 0 is raised to 1, so even a tiny
                                 // multiplier still adds 1.
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             } else {
                                 int gain = (int)  ((r.nextInt(105)+7)* Config.getInstance(context).getMultiplicatorBig() + Config.getInstance(context).getMultiplicatorSmall());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             }
                          } else if (context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).getLong("booster 6", 0)>0){
                             if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                                 int gain = (int) ((r.nextInt(105)+7)    * Config.getInstance(context).getMultiplicatorBig() * Config.getInstance(context).getBoost());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             } else {
                                 int gain = (int) ((r.nextInt(105)+7)   * Config.getInstance(context).getMultiplicatorBig());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             }
                         } else if (context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).getLong("booster 24", 0)>0){
                             if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                                 int gain = (int) ((r.nextInt(105)+7)  * Config.getInstance(context).getMultiplicatorSmall()  * Config.getInstance(context).getBoost());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             } else {
                                 int gain = (int) ((r.nextInt(105)+7)   * Config.getInstance(context).getMultiplicatorSmall());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 inc += gain;
                             }
                         }
                         else if (bonusLevel > 0) {
                             if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                                 int gain = (int)((r.nextInt(105)+7)  * Config.getInstance(context).getMultiplicatorSmall() * Config.getInstance(context).getBoost());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 float multiplicator = calcMult(bonusLevel);
                                 Log.e("multiplicator", multiplicator + " multiplicator");
                                 // Adds the gain plus its bonus share: a gain of 40 at level 2
                                 // gives 40 + 40 × 0.4 = 56.
                                 inc = (long) (inc + gain + gain * multiplicator);
                             } else {
                                 int gain = (int)((r.nextInt(105)+7)   * Config.getInstance(context).getMultiplicatorSmall());
                                 if(gain==0){
                                     gain =1;
                                 }
                                 float multiplicator = calcMult(bonusLevel);
                                 Log.e("multiplicator", multiplicator + " multiplicator");
                                 Log.e("multiplicator", gain + " result");
                                 Log.e("multiplicator", gain + (gain *multiplicator) + " (result * multiplicator)");
                                 inc = (long) (inc + gain + gain * multiplicator);
                             }
                        } else if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                            int gain = (int)((r.nextInt(105)+7) * Config.getInstance(context).getBoost());
                             if(gain==0){
                                 gain =1;
                             }
                            inc +=  gain;
                        } else {
                            int gain = r.nextInt(105)+7;
                             if(gain==0){
                                 gain =1;
                             }
                            inc +=  gain;
                        }
                        // User receives the running total. "count" is only overwritten when the
                        // new total is larger, so it holds the highest value reached.
                        User.setCurrentNumber(inc);
                        SharedPreferences sharedPreferencesTV = context.getSharedPreferences("count", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesTV.edit();
                        if (sharedPreferencesTV.getLong("count", 0) < User.getCurrentNumber()) {
                            editor.putLong("count", User.getCurrentNumber()).commit();
                        }
                    }
                }
            }

            private int doSomeWork() {
                // An interrupted sleep is logged, and the step still counts.
                try {
                    // Simulate the progress being updated
                    Thread.sleep(Config.getInstance(context).getBaseDellayMillis());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // On each wrap every positive booster loses 3000, and a negative one is set to 0.
                // A value below 3000 therefore stays negative for one cycle before it is zeroed:
                // 4000 becomes 1000, then -2000, then 0. A negative value fails every > 0 test, so
                // that booster is already off during that cycle.
                if (progress == 9999) {
                    progress = 0;
                    if (context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).getLong("booster 6", 0)>0) {
                        SharedPreferences.Editor edit = context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).edit();
                        edit.putLong("booster 6",  context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).getLong("booster 6", 0)-3000);
                        // apply writes to disk in the background, but the in-memory value changes
                        // at once, so the next read in run sees it.
                        edit.apply();
                    } else if(context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).getLong("booster 6", 0)<0){
                        SharedPreferences.Editor edit = context.getSharedPreferences("booster 6", Context.MODE_PRIVATE).edit();
                        edit.putLong("booster 6", 0);
                        edit.apply();
                    }
                    if (context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).getLong("booster 24", 0)>0) {
                        SharedPreferences.Editor edit2 = context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).edit();
                        edit2.putLong("booster 24",  context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).getLong("booster 24", 0)-3000);
                        edit2.apply();
                    }else if(context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).getLong("booster 24", 0)<0){
                        SharedPreferences.Editor edit2 = context.getSharedPreferences("booster 24", Context.MODE_PRIVATE).edit();
                        edit2.putLong("booster 24", 0);
                        edit2.apply();
                    }
                    if (context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)>0) {
                        SharedPreferences.Editor edit3 = context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).edit();
                        edit3.putLong("BOOSTER",  context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)-3000);
                        edit3.apply();
                    }else if(context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).getLong("BOOSTER", 0)<0){
                        SharedPreferences.Editor edit3 = context.getSharedPreferences("BOOSTER", Context.MODE_PRIVATE).edit();
                        edit3.putLong("BOOSTER", 0);
                        edit3.apply();
                    }
                }
                // Returns 1 right after a wrap, so the values run from 1 to 9999 and then repeat.
                return ++progress;
            }
        });
        thread.start();
    }

    public void stopWork() {
        isWorking = false;
    }

    /**
     * Runs independently of doWork, with its own counter prr and a pause 1 ms longer per step, so
     * this bar is not kept in step with when inc changes.
     */
    public void postUITV(final TextView textView, TextView progressTV, ProgressBar progressBar, final Context context) {

        isWake = true;

        thread = new Thread(new Runnable() {

            @Override
            public void run() {

                while (pr < 10000 && isWake) {

                    pr = doSomeWork();

                    // The posted runnable reads pr when it runs on the handler's thread, not when
                    // it was posted.
                    handler.post(new Runnable() {

                        public void run() {

                            // pr / 10 is integer division done before the float conversion: pr
                            // 5437 gives 543, which is shown as 54.3%.
                            float finalpost = pr / 10;
                            progressTV.setText((finalpost / 10) + "%");
                            progressBar.setProgress(pr);
                        }

                    });

                    // This is true on steps 9998 and 9999, so each cycle schedules the display
                    // twice, each 100 ms later.
                    if (pr >= 9998) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Pads inc to at least seven digits and prefixes "0,", so inc 1234
                                // shows as "0,0001234". The text takes one colour, then switches
                                // to another after 1000 ms.
                                String h = String.format("%07d", inc);
                                textView.setText("0," + h);
                                textView.setTextColor(Color.parseColor("#41DAAE"));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        textView.setTextColor(Color.parseColor("#FFCC00"));
                                    }
                                }, 1000);
                            }
                        }, 100);

                    }

                }


            }

            private int doSomeWork() {
                try {
                    // Simulate the progress being updated
                    Thread.sleep(Config.getInstance(context).getBaseDellayMillis() + 1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Wraps like doWork's counter, so values run from 1 to 9999.
                if (prr >= 9999) {
                    prr = 0;
                }

                return (++prr);
            }
        });
        thread.start();
    }
    public void stopWorkUI() {
        isWake = false;
    }

    /**
     * Levels 1 to 5 map to 0.2, 0.4, 0.6, 0.8 and 1.0. Zero, negative or higher levels fall
     * through the switch and give 0.
     */
    private float calcMult(int level){
        float multiplicator = 0;
        switch (level){
            case 1:
                multiplicator = 0.2f;
                break;
            case 2:
                multiplicator = 0.4f;
                break;
            case 3:
                multiplicator = 0.6f;
                break;
            case 4:
                multiplicator = 0.8f;
                break;
            case 5:
                multiplicator = 1.0f;
                break;
        }
        return  multiplicator;
    }

}
