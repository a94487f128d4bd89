/*
 * Checks the app's own banners and interstitials against the content host and backend that AppTest
 * starts. One test loads the small banner, taps it to open its page, and checks the message when
 * no browser can take the link. Another walks five screens to check the interstitial counter, and
 * a third writes the JSON lists directly to check which entry each list picks and which page it
 * stores. pass moves fake main-looper time while giving background threads real time to finish.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppTest {

    /** Lets fake time pass on the main looper (delayed posts, Picasso's batches) while real threads work. */
    private static void pass(long ms) {
        // Fake time moves in 50 ms steps, so a call whose value is not a multiple of 50 rounds up:
        // pass(120) runs three steps, which is 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The 5 ms of real sleep in each step lets network and Picasso threads deliver
                // results that the next step can run.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private void write(String name, String json) throws Exception {
        // Overwrites the named file in the app's files directory, where the lists read their JSON.
        Files.write(new File(context.getFilesDir(), name).toPath(), json.getBytes("UTF-8"));
    }

    @Test
    public void ownBannerComesFromTheContentHostAndATapOpensItsPage() {
        downloadContent();
        signIn();
        Activity main = Robolectric.buildActivity(MainAcrivity.class).setup().get();
        ImageView banner = main.findViewById(R.id.imageViewBanner);
        // Polls at most 100 times at 100 ms of fake time each, which is about 10 s, and stops as
        // soon as the image is set.
        for (int i = 0; i < 100 && banner.getDrawable() == null; i++) {
            pass(100);
        }
        assertNotNull("the banner image was not loaded", banner.getDrawable());

        // Drops the activities started during setup, so the next one read is the one the tap
        // starts.
        shadowOf(main).clearNextStartedActivities();
        banner.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The page address comes from the content host's URL, since the content files were
        // downloaded from it.
        assertEquals(Uri.parse(content.url() + "/pages/news.html"), open.getData());

        // with no app to open the page, a tap on each screen's banner says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Every one of the four screens has a banner view with the same id, and each of them shows
        // the toast.
        for (Class<? extends Activity> type : Arrays.asList(MainAcrivity.class, WalletActivity.class, Box.class, Referals.class)) {
            Robolectric.buildActivity(type).setup().get().findViewById(R.id.imageViewBanner).performClick();
            assertEquals(type.getSimpleName(), "Browser is not found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyFifthNavigationShowsTheInterstitialOfBannersBig() throws Exception {
        downloadContent();
        signIn();
        backend.user(ID8).value = 0; // a new user: Helper.calcResult(constant, 0) is 5
        Activity screen = Robolectric.buildActivity(MainAcrivity.class).setup().get();
        // Main -> Wallet -> Box -> Referals -> Main -> Box, by each screen's own buttons
        int[] buttons = {R.id.button4, R.id.main_scree_btn, R.id.referalsBonuses, R.id.button, R.id.main_scree_btn};
        // n counts navigations from 1 to 5. The stored count is expected to equal n up to 4, then
        // 0 at the fifth, when the interstitial is shown and the counter resets.
        for (int n = 1; n <= buttons.length; n++) {
            screen.findViewById(buttons[n - 1]).performClick();
            Intent next = nextStarted(screen);
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Gives the new screen's delayed posts time to update the counter before it is read.
            pass(600);
            // A default of -1 tells an unset key apart from a counter reset to 0.
            int countAd = context.getSharedPreferences("count ad", 0).getInt("count ad", -1);
            assertEquals("after navigation " + n, n < 5 ? n : 0, countAd);
        }
    }

    @Test
    public void listsPickOnlyShownEntriesAndStoreThePageOfTheImage() throws Exception {
        // In the small list only the second entry is shown; in the big list only the second is
        // shown as well.
        write("banners.json", "{\"banner\":[{\"url\":\"yandex\",\"urlw\":\"\",\"show\":false},"
                + "{\"url\":\"http://img/b.png\",\"urlw\":\"http://page/b\",\"show\":true}]}");
        write("bannersBig.json", "{\"banner\":[{\"url\":\"http://img/a.png\",\"urlw\":\"\",\"show\":false},"
                + "{\"url\":\"unity\",\"urlw\":\"\",\"show\":true}]}");
        write("reward.json", "{\"banner\":[]}");
        for (int i = 0; i < 10; i++) { // shuffled each time: the hidden entry is never picked
            assertEquals("banner", BannersList.getInstance(context).checkBanner());
            assertEquals("unity", BannersListFull.getInstance(context).checkBanner());
        }
        // With an empty list, checkBanner returns the literal the code falls back to.
        assertEquals("admob", RewardListFull.getInstance(context).checkBanner());

        // getBanner returns the shown entry's image URL and saves that entry's urlw under the key
        // URLW.
        assertEquals("http://img/b.png", BannersList.getInstance(context).getBanner(context));
        assertEquals("http://page/b", context.getSharedPreferences("URLW", 0).getString("URLW", null));

        // a list whose entries are all hidden shows nothing, as an empty one does
        RewardListFull hidden = new RewardListFull(new ArrayList<>(List.of(
                new Banner("", "yandex", false), new Banner("http://page/c", "http://img/c.png", false))));
        // A list in which every entry is hidden gives the same fallback as an empty list.
        assertEquals("admob", hidden.checkBanner());
        // With nothing to show, getBanner returns an empty string.
        assertEquals("", hidden.getBanner(context));
    }
}
