/*
 * Tests of the rules the main screen and its miner rest on: the interstitial interval from
 * Helper.calcResult, the gain of one Simulation cycle under each booster mix, the six-hour reset
 * of the speed level, signing out when the server has no user, the server-lost screen and the
 * config's promo dialog. Each test starts from the user freshUser signs in, and reuses
 * MainScreenTest's static helpers to edit test.json, set preferences, build the screen and measure
 * one cycle.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ps.greenminer.ethernium.MainScreenTest.config;
import static ps.greenminer.ethernium.MainScreenTest.cycle;
import static ps.greenminer.ethernium.MainScreenTest.main;
import static ps.greenminer.ethernium.MainScreenTest.setPref;
import static ps.greenminer.ethernium.MainScreenTest.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.offertoro.sdk.sdk.OffersInit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import ps.greenminer.ethernium.dialogs.Helper;

/** The rules and error paths the main screen rests on. */
public class MainScreenRulesTest extends AppTest {

    /**
     * Runs before each test: ID8 is removed from the backend before signing in, so no record left
     * by an earlier test carries over.
     */
    @Before
    public void freshUser() {
        downloadContent();
        backend.removeUser(ID8);
        signIn();
    }

    @Test
    public void interstitialIntervalFallsFromFiveToOneAsTheCountGrows() {
        // With 100 as the first argument, 19 gives 5, 20 gives 4, 40 gives 3, 79 gives 2 and 80
        // gives 1; with 4 as the first, even 0 already gives 1.
        assertEquals(5, Helper.calcResult(100, 19));
        assertEquals(4, Helper.calcResult(100, 20));
        assertEquals(3, Helper.calcResult(100, 40));
        assertEquals(2, Helper.calcResult(100, 79));
        assertEquals(1, Helper.calcResult(100, 80));
        assertEquals(1, Helper.calcResult(4, 0));
    }

    /** Asserts one cycle gains roll * factor + add, for a roll of 7..111. */
    private static void assertGain(long factor, long add, String... active) throws Exception {
        boosters(active);
        // Taking away the fixed add leaves roll * factor, which must be an exact multiple of
        // factor with a quotient in 7..111; for factor 20, a gain of 2000 passes with roll 100
        // while 2010 fails. The message shows the gain and the boosters of a failing case.
        long gain = cycle() - add;
        assertTrue(gain + " " + String.join("+", active), gain % factor == 0 && gain / factor >= 7 && gain / factor <= 111);
    }

    /**
     * Zeroes all three booster preferences, then gives each named one the large value 10000000, so
     * only the named ones count as active in the next cycle.
     */
    private static void boosters(String... active) {
        for (String booster : new String[]{"booster 6", "booster 24", "BOOSTER"}) {
            setPref(booster, 0);
        }
        for (String booster : active) {
            setPref(booster, 10000000L);
        }
    }

    @Test
    public void minerGainFollowsTheActiveBoostersAndTheSpeedLevel() throws Exception {
        // factors 20 times apart, so each branch has its own band
        config("baseDellayMillis", 0, "multiplicatorSmall", 400, "multiplicatorBig", 160000, "boost", 20);
        // No booster: the gain is the roll itself. BOOSTER alone multiplies it by boost (20),
        // booster 24 alone by multiplicatorSmall (400) and booster 6 alone by multiplicatorBig
        // (160000).
        assertGain(1, 0);
        assertGain(20, 0, "BOOSTER");
        assertGain(400, 0, "booster 24");
        assertGain(160000, 0, "booster 6");
        // booster 6 with booster 24 multiplies by the big factor and adds the small one, 400; with
        // BOOSTER as well both are scaled by 20, so 160000 * 20 = 3200000 and 400 * 20 = 8000.
        assertGain(160000, 400, "booster 6", "booster 24");
        assertGain(3200000, 8000, "booster 6", "booster 24", "BOOSTER");

        // a small rate rounds to the floor of 1, which speed level 5 doubles
        Field instance = Config.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulls Config's static instance, so the edit below is not read through the instance set
        // up with the values above.
        instance.set(null, null);
        config("multiplicatorSmall", 0.005);
        boosters();
        Simulation.bonusLevel = 5;
        // Even the largest roll, 111, times 0.005 is 0.555, below the floor of 1, so every roll
        // gives 1 and level 5 makes exactly 2.
        assertEquals(2, cycle());
    }

    @Test
    public void powerLevelIsResetOnlyAfterSixHours() {
        long now = System.currentTimeMillis();
        backend.user(ID8).power = 3;
        // The bonus timer is seven hours old, past six, so loading must reset power to 0 on the
        // server and show no time left.
        backend.user(ID8).bonusTimer = new Date(now - 7 * 3600000L);
        MainAcrivity stale = main();
        idleUntil(() -> text(stale, R.id.buttonStart3).equals("Speed 0/5"));
        assertEquals(0, backend.user(ID8).power);
        assertEquals("Left: 0:0:0", text(stale, R.id.counter4));

        backend.user(ID8).power = 3;
        // One hour old: power 3 stays and about five hours remain, shown as 4:59:ss or, within the
        // first second, 5:0:0, since the fields are not zero-padded.
        backend.user(ID8).bonusTimer = new Date(now - 3600000L);
        MainAcrivity fresh = main();
        idleUntil(() -> text(fresh, R.id.buttonStart3).equals("Speed 3/5"));
        assertTrue(text(fresh, R.id.counter4), text(fresh, R.id.counter4).matches("Left: (4:59:\\d+|5:0:0)"));
        assertEquals(3, backend.user(ID8).power);
    }

    @Test
    public void unknownUserIsSignedOutAndAnUnreachableServerIsReported() throws Exception {
        // With no backend record for ID8 the screen returns to the splash, and the Google account
        // is signed out.
        backend.removeUser(ID8);
        Intent next = nextStarted(main());
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        // an answer that holds no user signs out as well, on each screen that loads the user
        backend.answerWith.put("get_user.php", 200);
        for (Class<? extends Activity> type : Arrays.asList(MainAcrivity.class, Box.class, Bonus.class)) {
            signIn();
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // The screen's simple name labels the check, so a failure tells which one did not go
            // back to the splash.
            assertEquals(type.getSimpleName(), SplashScreen.class.getName(), nextStarted(screen).getComponent().getClassName());
            assertNull(GoogleSignIn.getLastSignedInAccount(context));
        }
        backend.answerWith.clear();

        signIn();
        // The finally resets down even when an assertion fails, so later tests still reach the
        // server.
        backend.down = true;
        try {
            MainAcrivity main = main();
            next = nextStarted(main);
            assertEquals(ServerLostActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.isFinishing());
        } finally {
            backend.down = false;
        }
    }

    @Test
    public void configPromoDialogOpensTheScreenItsActionNames() throws Exception {
        OffersInit.getInstance().setOfferWallListener(null);
        // dialogUrl names the screen the promo's action opens; referals leads to Referals, as
        // checked after the click.
        config("dialogUrl", "referals");
        MainAcrivity main = main();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(Config.getInstance(context).getDialogText(), text(offer, R.id.twDialog));

        offer.findViewById(R.id.button6).performClick();
        assertEquals(Referals.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
