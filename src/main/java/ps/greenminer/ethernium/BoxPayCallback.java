/*
 * Handles the server reply to a Box payout request. On success it asks the view model to pay out
 * the stored "count" for the signed-in Google account. It then zeroes the balance in
 * Simulation.inc, User and the "count" preference, and refreshes the Box screen. A failed status
 * or a network error leaves the balance untouched and shows a toast.
 */
package ps.greenminer.ethernium;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BoxPayCallback implements Callback<Post> {

    final Box box;

    BoxPayCallback(final Box box)
    {
        this.box = box;
    }

    @Override
    public void onResponse(Call<Post> call, Response<Post> response) {
        Log.e("Call","called");
        if (response.isSuccessful())
        {
            SharedPreferences shared = box.getSharedPreferences("count", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = shared.edit();

            // The stored count is read here, before the reset below, so the payout uses the total
            // from before the reset.
            box.boxViewModel.pay(box.getSharedPreferences("count", Context.MODE_PRIVATE).getLong("count", 0),
                    GoogleSignIn.getLastSignedInAccount(box).getId());

            // All three copies of the balance are cleared together so that they stay equal.
            Simulation.inc = 0;
            User.setCurrentNumber(0);

            editor.putLong("count", User.getCurrentNumber());
            editor.commit();

            box.loadData();
            box.checkBoxIsActive();
        }
        else
        {
            Toast.makeText(box, R.string.server_lost, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Post> call, Throwable t) {
        Log.e("Call","called");
        Log.i("TAG", "post submitted to API." + t.getMessage());
        Toast.makeText(box, R.string.server_lost, Toast.LENGTH_SHORT).show();
    }
}
