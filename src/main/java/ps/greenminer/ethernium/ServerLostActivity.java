/*
 * Shows the server-lost screen. Its reconnect button fades itself, reopens SplashScreen and
 * finishes this activity so it does not stay on the back stack.
 */
package ps.greenminer.ethernium;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class ServerLostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_lost);

        Button reconnect = findViewById(R.id.reconnect);
        reconnect.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            Intent intent = new Intent(ServerLostActivity.this, SplashScreen.class);
            startActivity(intent);
            finish();
        });
    }
}
