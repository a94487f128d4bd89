package ps.greenminer.ethernium;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.auth.api.signin.internal.zbn;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ps.greenminer.ethernium.dialogs.CustomDialogAppelation;
import ps.greenminer.ethernium.dialogs.CustomDialogOffer;
import ps.greenminer.ethernium.stubs.BackendServer;
import ps.greenminer.ethernium.stubs.ContentServer;
import ps.greenminer.ethernium.stubs.GoogleSignInStandIn;

/**
 * Runs the app on Robolectric against the stand-in backend and content host, both on 127.0.0.1.
 * The app's singletons and static state are cleared before each test, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * ID8 is the first eight digits of ACCOUNT; the backend keys users by it.
     */
    static final String ACCOUNT = "12345678901234567890";
    static final String ID8 = "12345678";
    /**
     * Static, so both servers outlive a single test and start once per JVM; the app reads their
     * URLs from the system properties set below.
     */
    static BackendServer backend;
    static ContentServer content;

    Context context;

    @Before
    public void startApp() throws Exception {
        if (backend == null) {
            backend = new BackendServer().start();
            content = new ContentServer().start();
            System.setProperty("greenminer.backend", backend.url());
            System.setProperty("greenminer.content", content.url());
        }
        // answerWith holds per-endpoint status codes a test forces; cleared so none carries over.
        backend.answerWith.clear();
        context = RuntimeEnvironment.getApplication();
        // Each of these keeps itself in a static field named "instance"; nulling it makes the next
        // getInstance read the files again.
        for (Class<?> single : new Class<?>[]{Config.class, CheckInfo.class, RewardListFull.class, BannersList.class, BannersListFull.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Static counters and the service flag would otherwise carry over between tests in one
        // JVM.
        Simulation.inc = 0;
        Simulation.bonusLevel = 0;
        ForegroundServiceA.isRunning = false;
        User.setCurrentNumber(0);
        // Picasso takes its context from this provider, registered under the app-prefixed
        // authority.
        Robolectric.setupContentProvider(PicassoProvider.class, "ps.greenminer.ethernium.com.squareup.picasso");
        // play-services-auth keeps the signed-in account in a static store: no account, as a new install
        zbn.zbc(context).zbd();
    }

    /** The app's dialogs keep one static Dialog each: one left showing would keep the next from showing. */
    @After
    public void closeDialogs() {
        // A new instance is made only to reach the shared static Dialog.
        new CustomDialog().dismiss();
        new CustomDialogNoAds().dismiss();
        new CustomDialogOffer().dismiss();
        new CustomDialogAppelation().dismiss();
    }

    /** Saves the seven content files as the splash screen does (the default of each). */
    void downloadContent() {
        Downloader downloader = new Downloader();
        String base = "https://content-host.example/green_miner_eth/104/";
        downloader.downloadFile(base + "default.json", context, "test.json");
        downloader.downloadFile(base + "quest/default.json", context, "quests.json");
        downloader.downloadFile(base + "banners/default.json", context, "banners.json");
        downloader.downloadFile("https://content-host.example/offer/default.json", context, "offer.json");
        downloader.downloadFile(base + "banners/reward/default.json", context, "reward.json");
        downloader.downloadFile(base + "banners/full/default.json", context, "bannersBig.json");
        downloader.downloadFile(base + "1.4/default.json", context, "info.json");
    }

    /** Signs ACCOUNT in through the sign-in stand-in, and registers it on the backend. */
    void signIn() {
        GoogleSignInStandIn.signIn(context, ACCOUNT, "Ann");
        // Created only when missing, so a user a test set up beforehand keeps its fields.
        if (backend.user(ID8) == null) {
            backend.createUser(ID8, ACCOUNT, "Ann", 0);
        }
    }

    /** Runs the main looper (and lets background threads and the servers work) until done. */
    static void idleUntil(BooleanSupplier done) {
        // A 15 s real-time limit turns a condition that never holds into a failure rather than a
        // hang.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // idle runs only what is due now and does not advance the clock; the sleep lets other
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass, so work posted by the step that met the condition also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, waiting for it. */
    static Intent nextStarted(Activity activity) {
        // A one-element array keeps the intent the lambda polled, since getNextStartedActivity
        // removes it from the queue.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
