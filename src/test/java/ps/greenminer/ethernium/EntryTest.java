/*
 * Robolectric tests of the entry flow: the splash screen's timed move to registration, the info
 * screen that registration opens from a stored info.json, and the sign-in result that stores the
 * registration date and ends on the main screen. Each test drives activities through Robolectric
 * controllers and reads what they started from their shadows, while the backend, the signed-in
 * context and the helpers come from AppTest. The info test clears CheckInfo's static instance
 * after each write, so every registration reads the file just written.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import ps.greenminer.ethernium.stubs.GoogleSignInStandIn;

public class EntryTest extends AppTest {

    /**
     * Returns the class name of the next activity the given one started, or null when none is
     * queued; each call takes that intent off the queue, so a second call sees the one after it.
     */
    private static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void noUpdateAnswerMovesOnToRegistrationAfterThreeSeconds() {
        // created and started, not yet shown: the progress count's posts wait for the window,
        // so only the update check's answer can move on
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().start().get();
        // 2999 ms is one millisecond short of the three-second wait, so nothing has started yet;
        // the next 1 ms crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(startedClass(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(RegistrationActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * Writes info.json with the given versionCode into the app's files dir, then nulls CheckInfo's
     * static instance by reflection, so the next reader is not handed an instance built from an
     * earlier file.
     */
    private void writeInfo(int versionCode) throws Exception {
        String json = "{\"text\":\"Version 2 is out\",\"button\":\"Go on\",\"isAviable\":true,\"versionCode\":" + versionCode + "}";
        Files.write(new File(context.getFilesDir(), "info.json").toPath(), json.getBytes("UTF-8"));
        Field instance = CheckInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void activeInfoOfThisVersionIsShownBeforeRegistration() throws Exception {
        downloadContent();
        // versionCode 1 is the one that opens the info; version 2 below, with the check flag
        // cleared, does not.
        writeInfo(1);
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        Intent toInfo = nextStarted(registration);
        assertEquals(Info.class.getName(), toInfo.getComponent().getClassName());

        Info info = Robolectric.buildActivity(Info.class, toInfo).setup().get();
        assertEquals("Version 2 is out", ((TextView) info.findViewById(R.id.info)).getText().toString());
        Button next = info.findViewById(R.id.infoNext);
        assertEquals("Go on", next.getText().toString());
        next.performClick();
        Intent back = nextStarted(info);
        assertEquals(RegistrationActivity.class.getName(), back.getComponent().getClassName());
        // the flag is set: registration stays this time
        registration = Robolectric.buildActivity(RegistrationActivity.class, back).setup().get();
        assertNull(startedClass(registration));

        // Clears the check flag set by the Info button, so the second case is held back only by
        // version 2 in info.json.
        context.getSharedPreferences("check", 0).edit().putBoolean("check", false).commit();
        writeInfo(2);
        registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        assertNull(startedClass(registration));
    }

    @Test
    public void signInRegistersTheUserAndOpensMainCancelStays() {
        downloadContent();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        registration.findViewById(R.id.registration).performClick();
        // Google's sign-in screen, started for a result (receiveResult finds its request code)
        Intent signIn = shadowOf(registration).getNextStartedActivity();
        // Checked by class name, since the hub activity belongs to the sign-in library.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());

        // A cancelled result starts nothing and keeps registration open for another try.
        shadowOf(registration).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        assertNull(startedClass(registration));
        assertFalse(registration.isFinishing());

        registration.findViewById(R.id.registration).performClick();
        signIn = shadowOf(registration).getNextStartedActivity();
        shadowOf(registration).receiveResult(signIn, Activity.RESULT_OK,
                GoogleSignInStandIn.signIn(context, "87654321000000000042", "Bob"));
        assertEquals(MainAcrivity.class.getName(), startedClass(registration));
        assertTrue(registration.isFinishing());
        Calendar today = Calendar.getInstance();
        // The stored date is month * 30 + day of month, with Calendar.MONTH counted from 0, so
        // month index 2 and day 14 give 2 * 30 + 14 = 74.
        assertEquals(today.get(Calendar.MONTH) * 30 + today.get(Calendar.DAY_OF_MONTH),
                context.getSharedPreferences("REG_DATE", 0).getLong("REG_DATE", 0));
        // add answered: the user is on the backend and registration opens again, where the
        // stored account skips straight to the main screen
        Intent again = nextStarted(registration);
        assertEquals("Bob", backend.user("87654321").name);
        assertEquals(RegistrationActivity.class.getName(), again.getComponent().getClassName());
        registration = Robolectric.buildActivity(RegistrationActivity.class, again).setup().get();
        assertEquals(MainAcrivity.class.getName(), startedClass(registration));
    }
}
