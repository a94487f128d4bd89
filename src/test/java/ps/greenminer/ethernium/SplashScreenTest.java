/*
 * Checks the splash screen's start-up path end to end. Building the activity must show 100% and
 * start RegistrationActivity. The downloads must then land in the app's files dir, each matching
 * the body `content` holds for its path. After the update check has had time to answer, no further
 * activity may be started. The file relies on `context`, `content`, `nextStarted` and `idleUntil`
 * from AppTest.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class SplashScreenTest extends AppTest {

    /**
     * Reads a file from the app's files dir as UTF-8 text. Files.readAllBytes throws
     * NoSuchFileException if the file has not been written yet, so a call made too early fails the
     * test with an exception rather than an assertion.
     */
    private String saved(String name) throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), "UTF-8");
    }

    @Test
    public void downloadsTheContentWithFallbacksThenOpensRegistration() throws Exception {
        // setup() runs the activity through create, start, postCreate, resume and visible, so
        // whatever onCreate and onResume start is already queued when setup returns.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = nextStarted(splash.get());

        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The progress text is read right after setup, before this test idles the looper, so 100%
        // has to be reached while the activity is being set up.
        assertEquals("100%", ((TextView) splash.get().findViewById(R.id.txtSplashScreen)).getText().toString());
        // en.json is held for the config, banners and offers; the rest falls back to default.json
        idleUntil(() -> new File(context.getFilesDir(), "info.json").exists());
        // The test.json, banners.json and offer.json checks are the language-specific (en) paths;
        // the four that follow are the default.json paths.
        assertEquals(content.body("/green_miner_eth/104/en.json"), saved("test.json"));
        assertEquals(content.body("/green_miner_eth/104/banners/en.json"), saved("banners.json"));
        assertEquals(content.body("/offer/en.json"), saved("offer.json"));
        assertEquals(content.body("/green_miner_eth/104/quest/default.json"), saved("quests.json"));
        assertEquals(content.body("/green_miner_eth/104/banners/reward/default.json"), saved("reward.json"));
        assertEquals(content.body("/green_miner_eth/104/banners/full/default.json"), saved("bannersBig.json"));
        // info.json is the file waited for above, so its check is the one that shows the download
        // chain ran at least that far.
        assertEquals(content.body("/green_miner_eth/104/1.4/default.json"), saved("info.json"));
        // the update check's "no update" answer comes 3 s later and opens nothing more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric's getNextStartedActivity removes and returns the oldest queued start intent,
        // so null means none is left after the four simulated seconds.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
