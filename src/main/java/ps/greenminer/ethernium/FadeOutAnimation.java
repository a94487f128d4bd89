package ps.greenminer.ethernium;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.List;

/**
 * The fades the screens share: a view that keeps fading out and in, and a short fade for a tap.
 */
public class FadeOutAnimation {

    /**
     * Fades the view out and in again and again, 750 ms each way, as MainAcrivity's counter does.
     */
    public static void setUpFadeAnimation(View view) {
        // With a 750 ms start offset, the first fade begins 750 ms after the call.
        fadeForever(view, 750, 750);
    }

    /**
     * Fades the view out and back in once, half of ms each way.
     */
    public static void setUpFadeAnimation(View view, int ms) {
        Animation fade = new AlphaAnimation(1, 0);
        // Integer half: 300 gives 150 ms out and 150 ms back in, and 301 gives 150 each way as
        // well.
        fade.setDuration(ms / 2);
        fade.setRepeatMode(Animation.REVERSE);
        // One reversed repeat brings the view back to full opacity at the end.
        fade.setRepeatCount(1);
        view.startAnimation(fade);
    }

    /**
     * Fades every view again and again, ms each way; each view starts offsetMs after the one
     * before it. A view not looked up (null: MainAcrivity offline) is left out.
     */
    public static void setUpFadeAnimation(List<ImageView> views, int ms, int offsetMs) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) != null) {
                // Offsets grow with the position in the list. With offsetMs 200, the views start
                // at 200, 400, 600 ms, and so on. A null entry still takes its slot.
                fadeForever(views.get(i), ms, offsetMs * (i + 1));
            }
        }
    }

    private static void fadeForever(View view, int ms, int offsetMs) {
        Animation fade = new AlphaAnimation(1, 0);
        fade.setDuration(ms);
        fade.setStartOffset(offsetMs);
        fade.setRepeatMode(Animation.REVERSE);
        fade.setRepeatCount(Animation.INFINITE);
        view.startAnimation(fade);
    }
}
