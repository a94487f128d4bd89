/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification.
 * onMessageReceived takes title and body from the notification payload when the data map is empty,
 * and otherwise from the "title" and "body" data keys. Both showNotification overloads register
 * the same notification channel on Android 8.0 and later and choose what a tap does. A tap opens
 * the app's store listing when the text matches the update wording, and opens the SplashScreen
 * activity otherwise. Each notification is posted under a random ID, so separate pushes normally
 * appear side by side.
 */
package ps.greenminer.ethernium;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

// получаем пуши
public class MyFireBaseInstanceService extends FirebaseMessagingService {

    /**
     * The new registration token is passed only to the superclass; nothing here stores or sends
     * it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // An empty data map is treated as a notification-only message, and its getNotification()
        // result is used directly, so such a message is expected to carry a notification payload.
        if(remoteMessage.getData().isEmpty())
        {
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
        else
        {
            if(remoteMessage!=null&&remoteMessage.getData()!=null)
            {
                showNotification(remoteMessage.getData());
            }
        }
    }

    /**
     * Title and body default to empty strings. Each takes its data value only when that value is
     * present and not just whitespace, so a body of "   " shows as empty.
     */
    private void showNotification(Map<String, String> data) {
        String title = "";
        String message = "";

        if(data.get("title")!=null && data.get("title").trim().length()>0)
        {
            title = data.get("title");
        }

        if(data.get("body")!=null && data.get("body").trim().length()>0)
        {
            message = data.get("body");
        }


        NotificationManager noti;

        noti = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Registering this ID again on every push keeps a single
        // channel, and the builder below must use the same ID string for the notification to land
        // in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "ps.bitcoinmininglite2.app.test";
            /*
             * Create the notification channel object
             *
             * @Param   NOTIFICATION_CHANNEL_ID -   channel ID
             * @Param   channelName             -   channel name that will be displayed in settings
             * @Param   importance              -   channel importance level
             */
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            // add description for this channel
            notificationChannel.setDescription("EDMT channel");
            // the default value for this channel is on
            notificationChannel.enableLights(true);
            // change color of notification LED
            notificationChannel.setLightColor(Color.BLUE);
            // enable or disable vibration for notification
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);

            // create the channel into manager
            noti.createNotificationChannel(notificationChannel);
        }

        final String packageName = getPackageName(); // получаем имя пакета приложения
        PendingIntent contentIntent;
        // The test is an exact string comparison. A push whose title differs by even one
        // character, and whose body is not the update text, opens the app instead.
        if (title.equals("Update aviable!") || message.equals("Update your app in Google Play!")) // запускаем обновление, если есть
        {
            // The market: URI names this app's own package, so the listing opened is this app's.
            contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)),
                    0);
        }
        else // запускаем просто приложение
        {
            contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(this, SplashScreen.class),
                    0);
        }

        // The channel ID is repeated as a literal and must match the one registered above;
        // NotificationCompat ignores it on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.small_icon))
                .setContentIntent(contentIntent)
                .setContentInfo("info");


        // A random int ID gives each push its own entry instead of replacing the previous one,
        // barring a rare collision.
        noti.notify(new Random().nextInt(), builder.build());
    }



    /**
     * Builds the same notification as the map overload, but from the notification payload's title
     * and body, which may be null.
     */
    private void showNotification(String title, String message) {
        NotificationManager noti;
        noti = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "ps.bitcoinmininglite2.app.test";
            /*
             * Create the notification channel object
             *
             * @Param   NOTIFICATION_CHANNEL_ID -   channel ID
             * @Param   channelName             -   channel name that will be displayed in settings
             * @Param   importance              -   channel importance level
             */
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            // add description for this channel
            notificationChannel.setDescription("EDMT channel");
            // the default value for this channel is on
            notificationChannel.enableLights(true);
            // change color of notification LED
            notificationChannel.setLightColor(Color.BLUE);
            // enable or disable vibration for notification
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);

            // create the channel into manager
            noti.createNotificationChannel(notificationChannel);
        }

        final String packageName = getPackageName(); // получаем имя пакета приложения

        PendingIntent contentIntent;
        // Calling equals on the constant strings lets a null title or message fall through to
        // opening the app without throwing.
        if ("Update aviable!".equals(title) || "Update your app in Google Play!".equals(message)) // запускаем обновление, если есть
        {
            contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)),
                    0);
        }
        else // запускаем просто приложение
        {
            contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(this, SplashScreen.class),
                    0);
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ps.bitcoinmininglite2.app.test")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.small_icon))
                .setContentIntent(contentIntent)
                .setContentInfo("info");

        // Posted with a random ID like the data overload; auto-cancel removes the entry once it is
        // tapped.
        noti.notify(new Random().nextInt(), builder.build());
    }
}
