/*
 * Shows a screen where the user types an appeal for the transaction whose id arrives in the
 * intent. Tapping the button sends the text on an io thread and closes the screen once the backend
 * answers.
 */
package ps.greenminer.ethernium;

import android.os.Bundle;
import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ps.greenminer.ethernium.databinding.ActivityAppelationBinding;
import ps.greenminer.ethernium.dialogs.CustomDialogAppelation;

/**
 * The appeal of a rejected transaction: the typed text is sent to the backend, which puts the
 * transaction in status 3.
 */
public class AppelationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppelationBinding binding = ActivityAppelationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If the extra is missing, the id is 0 and is still sent as the transaction id.
        int transactionId = getIntent().getIntExtra(CustomDialogAppelation.TRANSACTION_ID, 0);
        binding.referalsBoxed.setOnClickListener(v -> {
            FadeOutAnimation.setUpFadeAnimation(v, 300);
            String message = binding.editTextRef.getText().toString();
            // Empty text is not sent and the user gets no message. A failed call is only logged,
            // and the screen stays open so the user can tap again.
            if (!message.equals("")) {
                NetworkService.getInstance(getApplicationContext())
                        .getJSONApi()
                        .appealTransaction(transactionId, message)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> finish(), e -> Log.i("Network", "fail" + e.getLocalizedMessage()));
            }
        });
    }
}
