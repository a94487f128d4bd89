// Stand-in for Google Play services answering the Google sign-in intent: it makes the account,
// stores it as the default signed-in account and gives the result Intent back to the app.
package ps.greenminer.ethernium.stubs;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

/**
 * What the sign-in screen of Play services does once the user picks an account: the account is
 * saved where GoogleSignIn.getLastSignedInAccount finds it (also when that was called before),
 * and the Intent returned is the one GoogleSignIn.getSignedInAccountFromIntent reads (extras
 * "googleSignInAccount" and "googleSignInStatus").
 */
public class GoogleSignInStandIn {

    /** Signs in the account id (its first 8 characters must be digits) with the display name. */
    public static Intent signIn(Context context, String id, String name) {
        if (id == null || !id.matches("[0-9]{8}.*")) {
            throw new IllegalArgumentException("the account id must start with 8 digits: " + id);
        }
        // The options the app asks for (RegistrationActivity): default sign-in with the email.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        long expires = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        // Unlike a real account's address, the email here is made from the id at example.com.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, id + "@example.com", name,
                name, null, null, expires, id, new HashSet<>(options.getScopes()));
        // As Play services' SignInHubActivity does: the sign-in store of play-services-auth 20.7.0
        // (obfuscated as zbn) saves the account in Storage and in its in-process copy, which
        // GoogleSignIn.getLastSignedInAccount reads.
        zbn.zbc(context).zbe(options, account);
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
