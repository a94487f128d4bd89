/*
 * Robolectric tests of the main screen: starting and stopping the foreground miner service,
 * syncing the local count with the backend both ways, the rewarded ad behind the speed button,
 * booster timers taken from server dates, and the offer wall credit. The static helpers here are
 * shared with MainScreenRulesTest: config rewrites the saved test.json, pref and setPref use a
 * SharedPreferences file named like its single long key, and cycle runs one Simulation pass and
 * returns what it added. Each test starts from the user freshUser signs in.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.offertoro.sdk.sdk.OffersInit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import ps.greenminer.ethernium.dialogs.CustomDialogOffer;

/** The main screen: mining, sync with the server, speed-up, boosters and the promo. */
public class MainScreenTest extends AppTest {

    @Before
    public void freshUser() {
        downloadContent();
        backend.removeUser(ID8);
        signIn();
    }

    /** Changes keys of the saved config (test.json) before the app reads it. */
    static void config(Object... pairs) throws Exception {
        // Reads the file as UTF-8 JSON, puts pairs as alternating key and value, and writes it
        // back; an odd count of arguments throws ArrayIndexOutOfBoundsException on the last key,
        // and a key that is not a String throws ClassCastException.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "test.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        Files.write(file.toPath(), json.toString().getBytes("UTF-8"));
    }

    static long pref(String name) {
        // Each preference sits in a file of its own name under a key of the same name; a missing
        // one reads as 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getLong(name, 0);
    }

    static void setPref(String name, long value) {
        // commit writes at once, so the value is on disk before the code under test reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(name, value).commit();
    }

    static MainAcrivity main() {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // on return.
        return Robolectric.buildActivity(MainAcrivity.class).setup().get();
    }

    /** The gain of one Simulation cycle, counted from 0. */
    static long cycle() throws InterruptedException {
        // Simulation.inc is static and read by the app too; starting it at 0 lets its first change
        // mark one finished cycle.
        Simulation.inc = 0;
        Simulation miner = new Simulation();
        miner.doWork(RuntimeEnvironment.getApplication());
        // The work runs off this thread, so this spins for up to 15 seconds until inc changes; if
        // it never does, stopWork still runs and 0 is returned.
        long deadline = System.currentTimeMillis() + 15000;
        while (Simulation.inc == 0 && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        miner.stopWork();
        Thread.sleep(20);
        return Simulation.inc;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(MainAcrivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startRunsTheMinerServiceAndStopEndsIt() throws Exception {
        // baseDellayMillis 0 lets count grow within the idle waits below.
        config("baseDellayMillis", 0);
        long balance = 4321000;
        setPref("count", balance);
        // Local and server balances match, so the sync on opening changes neither, and any rise of
        // count comes from the miner.
        backend.user(ID8).value = balance;
        ActivityController<MainAcrivity> screen = Robolectric.buildActivity(MainAcrivity.class).setup();
        MainAcrivity main = screen.get();
        Application app = (Application) context;
        // Drains each service intent queued so far, so the next one read is the start the click
        // sends.
        while (shadowOf(app).getNextStartedService() != null) {
            // the stop the screen sends while the miner is off
        }

        main.findViewById(R.id.buttonOn).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_START_FOREGROUND_SERVICE", start.getAction());
        // The service is built from that start intent with start id 1; the stop below reuses the
        // same instance with id 2.
        ServiceController<ForegroundServiceA> service = Robolectric.buildService(ForegroundServiceA.class, start).create().startCommand(0, 1);
        assertTrue(ForegroundServiceA.isRunning);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        idleUntil(() -> pref("count") > balance);
        long first = pref("count");
        long since = System.currentTimeMillis();
        idleUntil(() -> pref("count") > first);
        // The time between two rises of count is the miner's period, used below to wait twice that
        // long after the stop.
        long period = System.currentTimeMillis() - since;
        screen.pause().resume();
        // The counter's first two characters are skipped before its number is parsed.
        assertTrue(Long.parseLong(text(main, R.id.counter).substring(2)) > balance);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView3).getVisibility());

        main.findViewById(R.id.buttonOff).performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(ForegroundServiceA.isRunning);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonSecondStart).getVisibility());
        Thread.sleep(100);
        long stopped = pref("count");
        Thread.sleep(2 * period);
        // After 100 ms to settle, count must not change through two full periods, which shows the
        // miner has stopped.
        assertEquals(stopped, pref("count"));
    }

    @Test
    public void syncTakesALargerServerValueElseSendsTheLocalOne() {
        // Server 5000 beats local 300, so opening copies 5000 into count and Simulation.inc; later
        // a local 9000 beats the server's 5000 and the resume sends it up.
        backend.user(ID8).value = 5000;
        setPref("count", 300);
        ActivityController<MainAcrivity> main = Robolectric.buildActivity(MainAcrivity.class).setup();
        idleUntil(() -> pref("count") == 5000);
        assertEquals(5000, Simulation.inc);

        setPref("count", 9000);
        main.pause().resume();
        idleUntil(() -> backend.user(ID8).value == 9000);
    }

    @Test
    public void rewardedAdFromTheSpeedButtonRaisesThePowerLevel() {
        MainAcrivity main = main();
        Button speed = main.findViewById(R.id.buttonStart3);
        // The fresh user's power 0 must be on the button before the click.
        idleUntil(() -> speed.getText().toString().equals("Speed 0/5"));

        speed.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The speed button's dialog shows the ads text; its button6 starts the rewarded ad whose
        // reward raises power to 1 on the server and on screen.
        assertEquals(main.getString(R.string.ads_text), text(dialog, R.id.twDialog));
        dialog.findViewById(R.id.button6).performClick();

        idleUntil(() -> speed.getText().toString().equals("Speed 1/5"));
        assertEquals(1, backend.user(ID8).power);
        assertEquals("Speed level: 1/5", text(main, R.id.counter2));
        ImageView first = main.findViewById(R.id.imageView18);
        // The first level image switches to the active drawable, checked by the resource id
        // Robolectric records when the drawable is created.
        assertEquals(R.drawable.boost_active_new, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void activeBoostersRunTimersFromTheServerDatesAndMultiplyTheMiner() throws Exception {
        config("baseDellayMillis", 0, "multiplicatorSmall", 1000, "boost", 20);
        // 1 marks each booster active on the device; the screen replaces it with the time left,
        // worked out from the server dates.
        setPref("booster 24", 1);
        setPref("BOOSTER", 1);
        long now = System.currentTimeMillis();
        backend.user(ID8).timer24 = new Date(now - 3600000L);
        // 24 h less the hour since timer24 leaves 23 * 3600000 ms; BOOSTER, started ten minutes
        // ago, must have 50 * 60000 ms left; each within 2 s.
        backend.user(ID8).boost = new Date(now - 600000L);
        MainAcrivity main = main();
        idleUntil(() -> pref("booster 24") > 1);

        assertEquals(23 * 3600000L, pref("booster 24"), 2000);
        assertEquals(50 * 60000L, pref("BOOSTER"), 2000);
        assertTrue(text(main, R.id.boost24Timer).matches("22:59:\\d+|23:0:0"));
        assertEquals(Color.parseColor("#41DAAE"), ((TextView) main.findViewById(R.id.boost24Tw)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.boost24Tw2).getVisibility());

        long gain = cycle();
        // With booster 24 and BOOSTER active the gain is roll * 1000 * 20, an exact multiple of
        // 20000 from 7 * 20000 to 111 * 20000.
        assertTrue(gain + "", gain % 20000 == 0 && gain >= 7 * 20000 && gain <= 111 * 20000);
    }

    @Test
    public void offerWallOpensAfterSyncAndACreditAddsToTheCount() {
        setPref("count", 1000);
        main();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(Config.getInstance(context).getDialogText(), text(offer, R.id.twDialog));
        offer.findViewById(R.id.button6).performClick();
        assertFalse(offer.isShowing());

        // A credit of 0.5 adds 500 to count, 1000 to 1500, shown as +0,00005 ETH in a new dialog,
        // and Simulation.inc follows the new total.
        OffersInit.getInstance().credit(0.5);
        idleUntil(() -> pref("count") == 1500);
        assertEquals("+0,00005 ETH", text(ShadowDialog.getLatestDialog(), R.id.twDialog));
        assertEquals(1500, Simulation.inc);
    }
}
