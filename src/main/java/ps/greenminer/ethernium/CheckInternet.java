/*
 * Offline screen whose reconnect button fades out and reopens SplashScreen, finishing this
 * activity so the back button does not return to it.
 */
package ps.greenminer.ethernium;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class CheckInternet extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_internet);

        Button reconnect = findViewById(R.id.reconnect);

        reconnect.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);

            final Intent startMain = new Intent(CheckInternet.this, SplashScreen.class);
            startActivity(startMain);
            finish();
        });

    }
}
