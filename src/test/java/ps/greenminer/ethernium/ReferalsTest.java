/*
 * Tests of the referral screen against the test backend: entering a friend's 8-character code
 * once, crediting newly paid referrals, and refusing the user's own code, codes of other lengths
 * and codes the backend rejects. newAccount recreates the signed-in user on the backend and runs
 * RegistrationActivity so the app stores the account as on a start, and open waits until the
 * screen has loaded the user. Credits are checked on the count preference against Config's
 * referral reward.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ps.greenminer.ethernium.stubs.BackendServer.UserRecord;

public class ReferalsTest extends AppTest {
    /**
     * The matching backend user is created with this code followed by twelve zeros.
     */
    private static final String FRIEND = "87654321";

    /** ACCOUNT, a new user on the backend, signed in as the app keeps it on a start (RegistrationActivity). */
    private UserRecord newAccount() {
        downloadContent();
        signIn();
        // Removing before creating gives a record with no entered code and no referrals, whatever
        // an earlier test left.
        backend.removeUser(ID8);
        UserRecord user = backend.createUser(ID8, ACCOUNT, "Ann", 0);
        Robolectric.buildActivity(RegistrationActivity.class).setup();
        return user;
    }

    /** Referals, once the user has come from the backend and the OK button is set. */
    private Referals open() {
        Referals referals = Robolectric.buildActivity(Referals.class).setup().get();
        idleUntil(() -> referals.findViewById(R.id.buttonOkRef1).hasOnClickListeners());
        return referals;
    }

    private long count() {
        // -1 as the default tells a count never written from one that is 0.
        return context.getSharedPreferences("count", 0).getLong("count", -1);
    }

    @Test
    public void aFriendsCodeIsEnteredOnceAndCredited() {
        newAccount();
        backend.removeUser(FRIEND);
        backend.createUser(FRIEND, FRIEND + "000000000000", "Bob", 0);
        backend.removeUser("11112222");
        // Cid has entered ID8's code, so the list must show Cid as the one referral.
        backend.createUser("11112222", "11112222000000000000", "Cid", 0).enteredCode = ID8;
        Referals referals = open();

        assertEquals(ID8, ((TextView) referals.findViewById(R.id.textViewRef)).getText().toString());
        RecyclerView list = referals.findViewById(R.id.rv);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Cid", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        EditText code = referals.findViewById(R.id.editTextRef);
        code.setText(FRIEND);
        referals.findViewById(R.id.buttonOkRef1).performClick();
        // The positive button confirms the code in the alert that OK raises.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> backend.user(FRIEND).referals == 1);
        assertEquals(FRIEND, backend.user(ID8).enteredCode);
        // The count, 0 before, must now hold exactly one referral reward.
        assertEquals(Config.getInstance(context).getReferals(), count());
        assertFalse(code.isEnabled());

        // Reopening shows the stored code in a disabled field, so no second code can be entered.
        Referals again = open();
        EditText entered = again.findViewById(R.id.editTextRef);
        assertEquals(FRIEND, entered.getText().toString());
        assertFalse(entered.isEnabled());
    }

    @Test
    public void aNewlyPaidReferralIsCredited() {
        UserRecord me = newAccount();
        me.referals = 2;
        // The server has 2 referrals with 1 paid and the device counts 1 too; opening pays the one
        // difference, raising refPayed and the device count to 2.
        me.refPayed = 1;
        context.getSharedPreferences(Referals.REFERALS, 0).edit().putLong(Referals.REFERALS, 1).commit();
        Referals referals = open();

        idleUntil(() -> context.getSharedPreferences(Referals.REFERALS, 0).getLong(Referals.REFERALS, 0) == 2);
        assertEquals(2, me.refPayed);
        assertEquals(Config.getInstance(context).getReferals(), count());
        // textView3 shows the referral count followed by a space.
        assertEquals("2 ", ((TextView) referals.findViewById(R.id.textView3)).getText().toString());

        // the count of paid referrals kept on the device is lost (a new install): only the new one is paid
        context.getSharedPreferences(Referals.REFERALS, 0).edit().clear().commit();
        me.referals = 3;
        long before = count();
        open();
        idleUntil(() -> context.getSharedPreferences(Referals.REFERALS, 0).getLong(Referals.REFERALS, 0) == 3);
        // With the device count gone, only the new referral, 3 after 2 paid, is credited, not all
        // three.
        assertEquals(before + Config.getInstance(context).getReferals(), count());

        // an answer that holds no user shows the server-lost screen
        backend.answerWith.put("get_user.php", 200);
        shadowOf(referals).clearNextStartedActivities(); // the main screen newAccount started
        Referals lost = Robolectric.buildActivity(Referals.class).setup().get();
        assertEquals(ServerLostActivity.class.getName(), nextStarted(lost).getComponent().getClassName());
        assertTrue(lost.isFinishing());
    }

    @Test
    public void ownCodeAndCodesNotOf8CharactersAreRefused() {
        newAccount();
        Referals referals = open();
        EditText code = referals.findViewById(R.id.editTextRef);
        Button ok = referals.findViewById(R.id.buttonOkRef1);

        // The own code is refused by an alert with the you_cant message, before any confirmation.
        code.setText(ID8);
        ok.performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(referals.getString(R.string.you_cant), shadowOf(refused).getMessage().toString());

        // A 7-character code is confirmed, then the Incorrect toast shows, the field is cleared
        // and stays enabled, and the backend keeps an empty entered code.
        code.setText("1234567");
        ok.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertTrue(code.isEnabled());
        assertEquals("", backend.user(ID8).enteredCode);

        long before = count();
        backend.answerWith.put("update_entered_code.php", 403); // the backend refuses the code
        code.setText(FRIEND);
        ok.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for either outcome, a cleared field or a disabled one, then checks it was the
        // refusal: the field stays enabled and count is unchanged.
        idleUntil(() -> code.getText().length() == 0 || !code.isEnabled());
        assertTrue(code.isEnabled());
        assertEquals(before, count());
    }
}
