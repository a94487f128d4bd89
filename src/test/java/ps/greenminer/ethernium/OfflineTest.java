/*
 * Tests the no-network and server-lost paths of the entry screens. With the active network info
 * set to null, each screen must start CheckInternet first: the splash and registration for a new
 * user, and for a signed-in user the main screen, Box and Referals, whose failing sync then opens
 * ServerLostActivity too. Both recovery screens must send their reconnect button to the splash and
 * finish.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfflineTest extends AppTest {

    /** The activities the screen started, in order, once `last` is among them. */
    private static List<String> startedUntil(Activity from, Class<?> last) {
        // Drains the shadow's queue in rounds until last appears; each round is reversed by
        // inserting at index 0 before it is appended, so a round read newest-first is kept
        // oldest-first.
        List<String> started = new ArrayList<>();
        idleUntil(() -> {
            List<String> batch = new ArrayList<>();
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                batch.add(0, next.getComponent().getClassName());
            }
            started.addAll(batch);
            return started.contains(last.getName());
        });
        return started;
    }

    @Test
    public void everyEntryScreenWithoutNetworkOpensCheckInternetWhoseReconnectOpensTheSplash() throws Exception {
        downloadContent();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the screens see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // a new user meets the splash and registration
        for (Class<? extends Activity> screen : Arrays.asList(SplashScreen.class, RegistrationActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(screen.getSimpleName(), CheckInternet.class.getName(), startedUntil(activity, CheckInternet.class).get(0));
        }
        // a signed-in one the others, whose sync with the server then fails as well
        signIn();
        // these finish in onCreate, so Android runs no onResume over their unbound views
        for (Class<? extends Activity> screen : Arrays.asList(MainAcrivity.class, Box.class, Referals.class)) {
            assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).create().get().isFinishing());
        }
        backend.down = true;
        try {
            for (Class<? extends Activity> screen : Arrays.asList(MainAcrivity.class, Box.class, Referals.class)) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                // Even when the sync fails and ServerLostActivity follows, CheckInternet must be
                // the first screen started.
                assertEquals(screen.getSimpleName(), CheckInternet.class.getName(), startedUntil(activity, ServerLostActivity.class).get(0));
            }
        } finally {
            backend.down = false;
        }

        CheckInternet checkInternet = Robolectric.buildActivity(CheckInternet.class).setup().get();
        checkInternet.findViewById(R.id.reconnect).performClick();
        assertEquals(SplashScreen.class.getName(), nextStarted(checkInternet).getComponent().getClassName());
        assertTrue(checkInternet.isFinishing());
    }

    @Test
    public void serverLostReconnectOpensTheSplash() {
        ServerLostActivity serverLost = Robolectric.buildActivity(ServerLostActivity.class).setup().get();
        serverLost.findViewById(R.id.reconnect).performClick();
        assertEquals(SplashScreen.class.getName(), nextStarted(serverLost).getComponent().getClassName());
        assertTrue(serverLost.isFinishing());
    }
}
