/*
 * Tests how MyFireBaseInstanceService turns an incoming message into a notification and what
 * tapping it opens. Messages are built as Bundles in two shapes: plain data keys, and notification
 * keys with the gcm.n prefix. receive hands one to a newly created service, asserts that exactly
 * one notification was posted and cancels it, so each call starts from an empty manager; the tests
 * then read its title, its text and the intent inside its content PendingIntent.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFireBaseInstanceServiceTest extends AppTest {

    /** Hands the message to the service and returns the one notification it posted. */
    private Notification receive(Bundle message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(MyFireBaseInstanceService.class).create().get()
                .onMessageReceived(new RemoteMessage(message));
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return posted;
    }

    private static Bundle data(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("title", title);
        bundle.putString("body", body);
        return bundle;
    }

    private static Bundle notification(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // gcm.n.e set to 1 marks the bundle as a notification message, so the title and body come
        // from the gcm.n keys rather than from data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return bundle;
    }

    private static void assertShows(Notification n, String title, String body) {
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static Intent opens(Notification n) {
        // Robolectric's shadow of the PendingIntent returns the Intent it was created with.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void dataAndNotificationMessagesShowTheirTitleAndBody() {
        Notification fromData = receive(data("Bonus day", "Double ETH today"));
        assertShows(fromData, "Bonus day", "Double ETH today");
        assertEquals(SplashScreen.class.getName(), opens(fromData).getComponent().getClassName());

        Notification fromNotification = receive(notification("Miner stopped", "Start it again"));
        assertShows(fromNotification, "Miner stopped", "Start it again");
        assertEquals(SplashScreen.class.getName(), opens(fromNotification).getComponent().getClassName());

        // A missing title must not stop the notification; only the body and the splash target are
        // checked.
        Notification noTitle = receive(notification(null, "Start it again"));
        assertEquals("Start it again", noTitle.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashScreen.class.getName(), opens(noTitle).getComponent().getClassName());
    }

    @Test
    public void theUpdateTextOpensTheStoreListing() {
        String store = "market://details?id=ps.greenminer.ethernium";
        // The update text opens a store view instead of the splash, whether it comes in a data
        // message's body or a notification message's title.
        Notification byBody = receive(data("News", "Update your app in Google Play!"));
        assertEquals(Intent.ACTION_VIEW, opens(byBody).getAction());
        assertEquals(store, opens(byBody).getDataString());

        Notification byTitle = receive(notification("Update aviable!", "Version 1.5"));
        assertEquals(store, opens(byTitle).getDataString());
    }
}
