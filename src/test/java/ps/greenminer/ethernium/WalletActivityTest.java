/*
 * Exercises WalletActivity against content downloaded by AppTest. The first test checks the
 * balance shown for a stored count, and that an address entered and confirmed is saved to shared
 * preferences and shown again on a new screen. The second test rewrites the saved config's url1
 * entry to each kind of link and checks where a click on the link image goes. The third test swaps
 * in a banners file naming MoPub and checks that the banner view is emptied when the activity is
 * destroyed.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

public class WalletActivityTest extends AppTest {

    /**
     * Reads the "WALLET" key of the "WALLET" preferences (mode 0 is MODE_PRIVATE); it returns null
     * until an address has been saved.
     */
    private String wallet() {
        return context.getSharedPreferences("WALLET", 0).getString("WALLET", null);
    }

    @Test
    public void theBalanceIsShownAndAnAddressSaved() {
        downloadContent();
        // commit() writes synchronously, so the count is in place before the activity below is
        // created.
        context.getSharedPreferences("count", 0).edit().putLong("count", 12345).commit();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // 12345 is shown as 12345 × 10⁻⁷ = 0.0012345, written with a comma as the decimal
        // separator.
        assertEquals("0,0012345", ((TextView) wallet.findViewById(R.id.counter)).getText().toString());

        EditText address = wallet.findViewById(R.id.editTextRef);
        address.setText("0x52908400098527886E0F7030069857D2E4169EE7");
        wallet.findViewById(R.id.buttonOkRef1).performClick();
        assertEquals("0x52908400098527886E0F7030069857D2E4169EE7", wallet());
        // Confirming an empty field must leave the earlier address in place, so empty input never
        // overwrites a saved wallet.
        address.setText("");
        wallet.findViewById(R.id.buttonOkRef1).performClick();
        assertEquals("0x52908400098527886E0F7030069857D2E4169EE7", wallet());

        // A freshly built screen must prefill the field from the saved preference.
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals(wallet(), ((EditText) again.findViewById(R.id.editTextRef)).getText().toString());
    }

    @Test
    public void theLinkImageOpensWhatTheConfigNames() throws Exception {
        downloadContent();
        File file = new File(context.getFilesDir(), "test.json");
        String config = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // Each pair is a url1 value and the activity class it should open. A null class means the
        // value is a web address, expected to be opened with an ACTION_VIEW intent carrying that
        // exact string.
        String[][] links = {{"box", Box.class.getName()}, {"bonus", Bonus.class.getName()},
                {"referals", Referals.class.getName()}, {"https://example.org/eth", null}};
        for (String[] link : links) {
            // The replacement only matches the exact text "url1": "bonus" with that spacing. If
            // the downloaded config spells it differently, the file is written unchanged and every
            // case sees the bonus link.
            Files.write(file.toPath(), config.replace("\"url1\": \"bonus\"", "\"url1\": \"" + link[0] + "\"").getBytes("UTF-8"));
            // Config's private static field instance is set to null through reflection before each
            // screen. Each iteration therefore starts without the object held from the previous
            // pass.
            Field instance = Config.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);

            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            wallet.findViewById(R.id.logo2).performClick();
            Intent next = nextStarted(wallet);
            if (link[1] != null) {
                assertEquals(link[1], next.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(link[0], next.getDataString());
            }
        }
    }

    @Test
    public void aMopubBannerIsDestroyedWithTheScreen() throws Exception {
        downloadContent();
        // Replaces the downloaded banners with a single entry whose url is "mopub" and show is
        // true.
        Files.write(new File(context.getFilesDir(), "banners.json").toPath(),
                "{\"banner\":[{\"url\":\"mopub\",\"urlw\":\"\",\"show\":true}]}".getBytes("UTF-8"));
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class).setup();
        LinearLayout container = screen.get().findViewById(R.id.linearLayout4);
        // The banner appears in the container only after later looper work, so the test idles
        // until the container turns visible instead of asserting right after setup.
        idleUntil(() -> container.getVisibility() == View.VISIBLE);
        // The cast throws ClassCastException if the first child of the container is not a
        // MoPubView.
        MoPubView banner = (MoPubView) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // Pause and stop come before destroy, in the order the framework uses, so the banner is
        // emptied by the destroy path and not by an out-of-order call.
        screen.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }
}
