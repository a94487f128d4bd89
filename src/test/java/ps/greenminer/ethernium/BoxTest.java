/*
 * Tests withdrawals on the Box screen against the backend, using the count in preferences as the
 * balance. A count of 1.1 times Config's constant is paid into one transaction and reset to 0. A
 * count that is too low is refused with a toast. A count above 1.2 times the constant, or one from
 * an account older than 30 days, is refused with a dialog and reset both locally and on the
 * backend. The other tests show how the screen updates pending and appealed transactions by their
 * age, how those block a withdrawal, and how a declined transaction is appealed through
 * AppelationActivity.
 */
package ps.greenminer.ethernium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import ps.greenminer.ethernium.dialogs.CustomDialogAppelation;
import ps.greenminer.ethernium.stubs.BackendServer.TransactionRecord;

public class BoxTest extends AppTest {
    /**
     * One day in milliseconds, as a long so that day products stay in long range.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** ACCOUNT signed in as a user just made on the backend, with no transactions of its own. */
    private void newAccount() {
        // Content and sign-in come first, so that Config and the signed-in account exist.
        downloadContent();
        signIn();
        backend.removeUser(ID8);
        backend.createUser(ID8, ACCOUNT, "Ann", 0);
        // Moving the account's earlier transactions to another account id makes
        // transactions(ACCOUNT) start empty.
        for (TransactionRecord t : backend.transactions(ACCOUNT)) {
            t.accountId = "closed";
        }
    }

    private TransactionRecord transaction(int daysAgo, int status) {
        // Each transaction is worth 150000, with only its date and status changed.
        TransactionRecord t = backend.addTransaction(ACCOUNT, 150000);
        // daysAgo * DAY is computed as a long, so 70 days gives 6048000000 ms without overflow.
        t.date = new Date(System.currentTimeMillis() - daysAgo * DAY);
        t.status = status;
        return t;
    }

    private long count() {
        // A default of -1 tells an unset count apart from one reset to 0.
        return context.getSharedPreferences("count", 0).getLong("count", -1);
    }

    /** Box with this count, once its transaction list has come and the withdraw button is set. */
    private Box openBox(long count) {
        // commit writes at once, so the screen reads this count when it is created.
        context.getSharedPreferences("count", 0).edit().putLong("count", count).commit();
        Box box = Robolectric.buildActivity(Box.class).setup().get();
        // The withdraw button gets its listener only after the transaction list arrives, so the
        // test waits for it.
        idleUntil(() -> box.findViewById(R.id.referalsBoxed).hasOnClickListeners());
        return box;
    }

    /** The text of the dialog showing now. */
    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog has already closed.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.twDialog)).getText().toString();
    }

    @Test
    public void enoughEthIsPaidIntoATransactionAndTheCountReset() {
        newAccount();
        long constant = Config.getInstance(context).getConstant();
        // 1.1 times the constant, above the lower limit and below the 1.2 ceiling.
        long value = constant + constant / 10;
        Box box = openBox(value);

        box.findViewById(R.id.referalsBoxed).performClick();
        // Waits for both results together: the transaction on the backend and the local reset to
        // 0.
        idleUntil(() -> backend.transactions(ACCOUNT).size() == 1 && count() == 0);
        assertEquals(value, backend.transactions(ACCOUNT).get(0).value);
        RecyclerView list = box.findViewById(R.id.boxRW);
        idleUntil(() -> list.getChildCount() == 1);
        // The single row shows the paid value in its display form, with a comma as the decimal
        // mark.
        assertEquals("0,0165", ((TextView) list.getChildAt(0).findViewById(R.id.value2)).getText().toString());
    }

    @Test
    public void withdrawalTooLowTooHighOrFromAnOldAccount() {
        newAccount();
        Box box = openBox(100);
        // A count of 100 is under the minimum, so only a toast appears and nothing is reset.
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_3), ShadowToast.getTextOfLatestToast());

        // more than 1.2 x the constant: declined, the count reset here and on the backend
        backend.user(ID8).value = 200000;
        context.getSharedPreferences("count", 0).edit().putLong("count", 200000).commit();
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_2), dialogText());
        // Both the backend value and the local count go to 0.
        idleUntil(() -> backend.user(ID8).value == 0 && count() == 0);
        // Closes the dialog through its button so the next dialog can be shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();

        // an account older than 30 days: the same
        backend.user(ID8).accCreated = new Date(System.currentTimeMillis() - 31 * DAY);
        // The backend value matches the local count, so only the account's age can cause the
        // refusal.
        backend.user(ID8).value = 160000;
        box = openBox(160000);
        box.findViewById(R.id.referalsBoxed).performClick();
        assertEquals(box.getString(R.string.error_box_2), dialogText());
        idleUntil(() -> backend.user(ID8).value == 0 && count() == 0);
        // Neither refusal created a transaction.
        assertTrue(backend.transactions(ACCOUNT).isEmpty());
    }

    @Test
    public void pendingTransactionsChangeInTheirWindowAndBlockAWithdrawal() {
        newAccount();
        // Two transactions in status 0 (10 and 40 days old) and two in status 3 (50 and 70 days
        // old).
        TransactionRecord recent = transaction(10, 0);
        TransactionRecord old = transaction(40, 0);
        TransactionRecord recentAppeal = transaction(50, 3);
        TransactionRecord oldAppeal = transaction(70, 3);
        Box box = openBox(160000);

        // Only the newer transaction of each pair changes: 0 becomes 2 and 3 becomes 4.
        idleUntil(() -> recent.status == 2 && recentAppeal.status == 4);
        // The older ones keep their status, so at least one transaction stays in 0 or 3.
        assertEquals(0, old.status);
        assertEquals(3, oldAppeal.status);
        box.findViewById(R.id.referalsBoxed).performClick();
        // Those unchanged transactions block the withdrawal with error_box_1.
        assertEquals(box.getString(R.string.error_box_1), dialogText());
    }

    @Test
    public void aDeclinedTransactionIsAppealed() {
        newAccount();
        // Status 2 is the declined state, which the row's dialog offers to appeal.
        TransactionRecord declined = transaction(1, 2);
        Box box = openBox(0);
        RecyclerView list = box.findViewById(R.id.boxRW);
        idleUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the appeal screen.
        dialog.findViewById(R.id.button6).performClick();
        Intent next = nextStarted(box);
        assertEquals(AppelationActivity.class.getName(), next.getComponent().getClassName());
        // The transaction id is passed as an int extra under TRANSACTION_ID.
        assertEquals(declined.transactionId, next.getIntExtra(CustomDialogAppelation.TRANSACTION_ID, -1));

        AppelationActivity appeal = Robolectric.buildActivity(AppelationActivity.class, next).setup().get();
        // A submit with the text field empty is ignored.
        appeal.findViewById(R.id.referalsBoxed).performClick();
        long settled = System.currentTimeMillis() + 500;
        // Half a second is given for any request to land before the status is checked.
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(2, declined.status);
        assertFalse(appeal.isFinishing());
        ((EditText) appeal.findViewById(R.id.editTextRef)).setText("Nothing reached my wallet");
        // With a message entered, the appeal moves the status to 3, stores the message and closes
        // the screen.
        appeal.findViewById(R.id.referalsBoxed).performClick();
        idleUntil(appeal::isFinishing);
        assertEquals(3, declined.status);
        assertEquals("Nothing reached my wallet", declined.message);
    }
}
