/*
 * Shows the announcement text and button label from CheckInfo. The button records the "check"
 * flag, opens RegistrationActivity and finishes this screen, so Back does not return to it.
 */
package ps.greenminer.ethernium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import ps.greenminer.ethernium.databinding.ActivityInfoBinding;

/**
 * The announcement of info.json, shown once before registration.
 */
public class Info extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfoBinding binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CheckInfo info = CheckInfo.getInstance(getApplicationContext());
        binding.info.setText(info.getText());
        binding.infoNext.setText(info.getButton());
        binding.infoNext.setOnClickListener(v -> {
            // commit writes the "check" flag synchronously, before RegistrationActivity starts.
            SharedPreferences.Editor editor = getSharedPreferences("check", MODE_PRIVATE).edit();
            editor.putBoolean("check", true);
            editor.commit();
            startActivity(new Intent(Info.this, RegistrationActivity.class));
            finish();
        });
    }
}
