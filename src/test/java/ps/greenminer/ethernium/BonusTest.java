/*
 * Tests the Bonus screen, where quests from quests.json are listed and credited to the count in
 * preferences. Crediting happens only when the user leaves for the browser and stays away for the
 * wait. One test also buys the booster through its dialog and checks that a quest done once is
 * removed from the list. Others check that returning early or a refusal from the backend credits
 * nothing, and that offer parsing fills in the ids and stops at a broken entry. Quest threads keep
 * running after a test, so @After stops them and joins them.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BonusTest extends AppTest {

    /** The Bonus screen once its list of quests and offers is shown. */
    private ActivityController<Bonus> openBonus() {
        // setup takes the screen through create, start and resume.
        ActivityController<Bonus> bonus = Robolectric.buildActivity(Bonus.class).setup();
        RecyclerView rv = bonus.get().findViewById(R.id.rv);
        // The list is filled asynchronously, so the test waits until it has an adapter and its
        // first row is bound.
        idleUntil(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        return bonus;
    }

    private static List<String> titles(Bonus bonus) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = bonus.findViewById(R.id.rv);
        // Reads the adapter's data directly, so rows that are not laid out are included.
        for (BonusElement element : ((BonusAdaptor) rv.getAdapter()).bonusElements) {
            titles.add(element.title);
        }
        return titles;
    }

    private long count() {
        // The coin count that quests credit; it is 0 when nothing has been stored.
        return context.getSharedPreferences("count", 0).getLong("count", 0);
    }

    /** Opens the card of the given quest and leaves for the browser. */
    private void openQuest(ActivityController<Bonus> bonus, String title) {
        RecyclerView rv = bonus.get().findViewById(R.id.rv);
        int position = titles(bonus.get()).indexOf(title);
        // If the title is missing, indexOf gives -1, that row is never bound, and idleUntil fails
        // after 15 s.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Pausing and stopping the screen stands for leaving to the browser, which starts the
        // quest's countdown.
        bonus.pause().stop();
    }

    /** Opens "Rate the app" (a one-time quest of 1000), the first card. */
    private void openRateQuest(ActivityController<Bonus> bonus) {
        assertEquals("Rate the app", titles(bonus.get()).get(0));
        openQuest(bonus, "Rate the app");
    }

    /**
     * A quest thread counts on for 10 s: it is stopped as Bonus.onResume does and waited for, so
     * that it reads no Config in the next test.
     */
    @After
    public void stopQuestThreads() throws InterruptedException {
        // Clearing the flag asks every running quest thread to stop.
        BonusAdaptor.isWorking = false;
        // Finds each thread with a BonusAdaptor frame on its stack and waits for it to end.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains(BonusAdaptor.class.getName())) {
                thread.join();
            }
        }
    }

    @Test
    public void boostAdStartsTheBoosterAndAnOpenedQuestIsCreditedOnce() throws Exception {
        downloadContent();
        File quests = new File(context.getFilesDir(), "quests.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(quests.toPath()), "UTF-8"));
        // Adds a copy of the first quest under a new title with code "forum", so it pays the same
        // amount.
        json.getJSONArray("quests").put(new JSONObject(json.getJSONArray("quests").getJSONObject(0).toString())
                .put("title", "Join the forum").put("code", "forum"));
        Files.write(quests.toPath(), json.toString().getBytes("UTF-8"));
        signIn();
        // Codes are kept between stars, so "*forumvip*" does not contain "*forum*" and the forum
        // quest is still listed.
        backend.user(ID8).quest = "*forumvip*";
        // A boost date of the epoch means no booster is running.
        backend.user(ID8).boost = new Date(0);
        ActivityController<Bonus> bonus = openBonus();
        assertEquals(List.of("Rate the app", "Read the news", "Join the forum", "Install and open a game"), titles(bonus.get()));

        // Taps the boost item, then confirms with the dialog's button.
        bonus.get().findViewById(R.id.linearLayout_boost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
        // Waits until the backend has stored a boost date within a minute of now.
        idleUntil(() -> System.currentTimeMillis() - backend.user(ID8).boost.getTime() < 60000);
        // 3600000 ms is one hour of booster.
        assertEquals(3600000L, context.getSharedPreferences("BOOSTER", 0).getLong("BOOSTER", 0));

        long opened = System.currentTimeMillis();
        openRateQuest(bonus);
        // The rate quest pays 1000 once the wait is over.
        idleUntil(() -> count() == 1000);
        assertTrue(System.currentTimeMillis() - opened >= 3000); // baseUnnactivity 2 + 1 s
        // Restarting and resuming reloads the list, which drops the quest that was just done.
        bonus.restart().resume();
        idleUntil(() -> !titles(bonus.get()).contains("Rate the app"));
        openQuest(bonus, "Join the forum");
        // The forum copy pays another 1000, so the total reaches 2000.
        idleUntil(() -> count() == 2000);
        bonus.restart().resume();
        assertTrue(backend.user(ID8).quest.contains("*rate*"));
        assertTrue(backend.user(ID8).quest.contains("*forum*"));
        // A fresh screen lists neither completed quest.
        assertEquals(List.of("Read the news", "Install and open a game"), titles(openBonus().get()));
    }

    @Test
    public void returningBeforeTheWaitIsOverCreditsNothing() throws Exception {
        downloadContent();
        signIn();
        // An empty quest string means no quest has been done.
        backend.user(ID8).quest = "";
        ActivityController<Bonus> bonus = openBonus();
        openRateQuest(bonus);
        // The screen comes back after 1 s, before the wait has ended.
        Thread.sleep(1000);
        bonus.restart().resume();
        // Waits past the point where a credit would have arrived, had it still been due.
        Thread.sleep(3000);
        // A condition that is already true runs the looper exactly once.
        idleUntil(() -> true);
        assertEquals(0, count());
        // The backend's quest record is left untouched as well.
        assertEquals("", backend.user(ID8).quest);

        // The backend now answers 500 to the quest update, so even a full wait must credit
        // nothing.
        backend.answerWith.put("update_quest.php", 500); // the backend refuses the quest
        openRateQuest(bonus);
        Thread.sleep(4000);
        idleUntil(() -> true);
        assertEquals(0, count());
    }

    @Test
    public void offersGetTheUserAndAppIdsAndABrokenEntryEndsTheList() throws Exception {
        downloadContent();
        // A valid offer template whose URL holds the two placeholders that load replaces.
        String offer = "{\"title\":\"%s\",\"number\":1,\"weight\":1,\"text\":\"t\",\"repeat\":true,\"code\":\"c\","
                + "\"packageName\":\"\",\"url\":\"http://o/?uid=[USER_ID]&pub_app_id=PUB_APP_ID\"}";
        // A string where a number is expected breaks parsing of this entry.
        String broken = "{\"title\":\"broken\",\"number\":\"many\"}";
        Files.write(new File(context.getFilesDir(), "offer.json").toPath(), ("{\"quests\":["
                + String.format(offer, "first") + "," + broken + "," + String.format(offer, "after") + "]}").getBytes("UTF-8"));

        List<BonusElement> offers = new Offers().load(context, ACCOUNT);
        // Parsing stops at the broken entry, so "after" is never read even though it is valid.
        assertEquals(1, offers.size());
        assertEquals("first", offers.get(0).title);
        // [USER_ID] becomes the account id passed to load, and PUB_APP_ID becomes the app id value
        // shown.
        assertEquals("http://o/?uid=" + ACCOUNT + "&pub_app_id=ot-app-104", offers.get(0).getUrl());
    }
}
