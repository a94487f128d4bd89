/*
 * Runs the mining simulation as a foreground service, driven by two intent actions. The start
 * action posts a low-importance notification, restores the counter from preferences if it is still
 * 0, and calls Simulation.doWork. The stop action ends the work, removes the notification and
 * stops the service. isRunning mirrors this state for the rest of the app.
 */
package ps.greenminer.ethernium;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the miner (Simulation.doWork) running in the foreground while the main screen's start
 * control is on.
 */
public class ForegroundServiceA extends Service {
    public static boolean isRunning = false;
    private static final String CHANNEL_ID = "miner";
    private final Simulation simulation = new Simulation();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action does nothing except return START_NOT_STICKY.
        if (intent != null && "ACTION_START_FOREGROUND_SERVICE".equals(intent.getAction())) {
            // From Android 8 onward, a notification can be posted only on a channel, so the
            // channel is created before startForeground uses it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.small_icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.miner_running))
                    .build());
            isRunning = true;
            // The counter is read from the "count" preferences, default 0, only while the static
            // count is still 0, so a count already running in this process is not overwritten.
            if (Simulation.inc == 0) {
                Simulation.inc = getSharedPreferences("count", MODE_PRIVATE).getLong("count", 0);
            }
            simulation.doWork(getApplicationContext());
        } else if (intent != null && "ACTION_STOP_FOREGROUND_SERVICE".equals(intent.getAction())) {
            simulation.stopWork();
            isRunning = false;
            stopForeground(true);
            stopSelf();
        }
        // With NOT_STICKY the system does not restart the service after killing it, and the static
        // isRunning starts again as false in a new process.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
