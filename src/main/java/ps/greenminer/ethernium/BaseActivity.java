/*
 * Common parent of the app's screens, adding nothing to FragmentActivity.
 */
package ps.greenminer.ethernium;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
