package ps.greenminer.ethernium;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Signs the Google account out, so that the next start asks for an account again.
 */
public class SignOut {

    /**
     * context is not used. signOut returns a Task that is not awaited, so the sign-out can finish
     * after this method returns.
     */
    public static void logOut(Context context, Activity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignIn.getClient(activity, gso).signOut();
    }
}
