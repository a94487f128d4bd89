// Stand-in for Android's launcher (the home screen), not a test of the app: it starts the app as a
// tap on its icon would, with the stand-in content host and backend on 127.0.0.1, runs the main
// looper so the app moves on by itself, and prints each screen it reaches with its visible texts.
//   ./build.sh -Dtest=Launcher test
//   ./build.sh -Dtest=Launcher -Dlauncher.signIn=12345678901234567890:Ann test   (signs in)
// Surefire's default includes (*Test, Test*, *Tests, *TestCase) do not match it, so ./build.sh skips it.
package ps.greenminer.ethernium.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ps.greenminer.ethernium.MainAcrivity;
import ps.greenminer.ethernium.R;
import ps.greenminer.ethernium.RegistrationActivity;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String SIGN_IN_HUB = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    private static final long SETTLED_MS = 5000;
    private final List<String> path = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer().start();
        ContentServer content = new ContentServer().start();
        System.setProperty("greenminer.backend", backend.url());
        System.setProperty("greenminer.content", content.url());
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start; Robolectric leaves that to us.
        Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
        String signIn = System.getProperty("launcher.signIn");
        say("content host " + content.url() + ", backend " + backend.url()
                + (signIn == null ? "" : ", signing in as " + signIn));

        // The icon's intent: the manifest's MAIN/LAUNCHER activity, in a new task.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current = show(intent);
        long shownAt = System.currentTimeMillis();
        long end = shownAt + 60000;
        boolean clicked = false;
        while (System.currentTimeMillis() < end) {
            run(50);
            Intent next = shadowOf(current).getNextStartedActivity(); // the last one started: on top
            for (Intent other; (other = shadowOf(current).getNextStartedActivity()) != null; ) {
                say("  (also started " + other.getComponent().getShortClassName() + ")");
            }
            if (next != null && SIGN_IN_HUB.equals(next.getComponent().getClassName())) {
                String[] account = signIn.split(":", 2);
                say("Google sign-in (stand-in): the user picks " + account[1] + " (" + account[0] + ")");
                // The hub screen itself is never created; its result goes straight to the screen
                // that started it.
                shadowOf(current).receiveResult(next, Activity.RESULT_OK,
                        GoogleSignInStandIn.signIn(context, account[0], account[1]));
            } else if (next != null) {
                current = show(next);
                shownAt = System.currentTimeMillis();
                clicked = false;
            } else if (System.currentTimeMillis() - shownAt > SETTLED_MS) {
                if (current instanceof RegistrationActivity && signIn != null && !clicked) {
                    say("the user taps \"" + ((TextView) current.findViewById(R.id.registration)).getText() + "\"");
                    current.findViewById(R.id.registration).performClick();
                    clicked = true;
                    continue;
                }
                if (current instanceof MainAcrivity) {
                    say("MainAcrivity counter: " + ((TextView) current.findViewById(R.id.counter)).getText());
                    if (signIn != null) {
                        BackendServer.UserRecord user = backend.user(signIn.substring(0, 8));
                        say("backend user " + signIn.substring(0, 8) + ": " + (user == null ? "none" : user.name));
                    }
                }
                break;
            }
        }
        say("screens reached: " + String.join(" -> ", path));
        backend.stop();
        content.stop();
    }

    /** Creates, starts and shows the activity of the intent as Android would, and prints it. */
    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Unlike Android, the screen shown before is never paused, stopped or finished; it stays
        // resumed behind the new one.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        run(200); // a first layout, so pager pages are in place
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        boolean again = !path.isEmpty() && path.get(path.size() - 1).equals(screen.getSimpleName());
        path.add(screen.getSimpleName());
        say("screen " + screen.getSimpleName() + (again ? " (again)" : "") + ": " + String.join(" | ", texts));
        return activity;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
    }

    /** Lets background threads and the servers work for ms, then runs the main looper as far. */
    private static void run(long ms) throws InterruptedException {
        Thread.sleep(ms);
        // Main looper time moves only through idleFor, ms at a time, so delayed posts come due by
        // this clock rather than by wall time as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void say(String line) {
        System.out.println("launcher> " + line);
        System.out.flush();
    }
}
