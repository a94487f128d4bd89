/*
 * Fetches a user's transactions through NetworkService's JSON API on the io scheduler and
 * publishes the list to LiveData on the main thread. updateTransaction and pay send a change, and
 * on success code 1 call getTransactions again, so observers receive the refreshed list. Failures
 * are only logged.
 */
package ps.greenminer.ethernium.viewModels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import ps.greenminer.ethernium.NetworkService;
import ps.greenminer.ethernium.models.Transaction;
import ps.greenminer.ethernium.models.Transactions;

public class BoxViewModel extends AndroidViewModel {
    private final MutableLiveData<ArrayList<Transaction>> tranzactionsMutableLiveData = new MutableLiveData<>();
    /**
     * Last list received, starting empty; it is reposted when a response carries no body.
     */
    private ArrayList<Transaction> transactions = new ArrayList<>();


    public BoxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call fires a new request but returns the same LiveData, so observers attach to one
     * stream that every fetch updates.
     */
    public MutableLiveData<ArrayList<Transaction>> getTranzactionsMutableLiveData(String id) {
        getTransactions(id);
        return tranzactionsMutableLiveData;
    }

    public void getTransactions(String id) {
        NetworkService.getInstance(getApplication())
                .getJSONApi()
                .getTransactions(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Transactions>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Logged when the request is subscribed, before any response arrives.
                        Log.i("Network", "success");
                    }

                    @Override
                    public void onSuccess(@NonNull Transactions success) {
                        // A null response keeps the previous list, which is still posted so
                        // observers get a value.
                        if (success != null) {
                            transactions = success.getTransactions();
                        }
                        tranzactionsMutableLiveData.postValue(transactions);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error the LiveData is not touched, so observers keep the last list.
                        Log.i("Network", "fail" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Only the transaction's transactionsId and the new status are sent; id is the user ID used to
     * reload afterwards.
     */
    public void updateTransaction(Transaction tx, int status, String id) {
        NetworkService.getInstance(getApplication())
                .getJSONApi()
                .updateTransaction(tx.getTransactionsId(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Transactions>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.i("Network", "success");
                    }

                    @Override
                    public void onSuccess(@NonNull Transactions success) {
                        // Any code other than 1 is logged and the list is not reloaded.
                        if (success.getSuccess() == 1) {
                            Log.i("Network", "success code " + success.getSuccess());
                            getTransactions(id);
                        } else
                            Log.i("Network", "success code " + success.getSuccess());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("Network", "fail" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Adds a transaction of value for id; success code 1 triggers the same reload as
     * updateTransaction.
     */
    public void pay(long value, String id) {

        NetworkService.getInstance(getApplication())
                .getJSONApi()
                .addTransaction(id, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Transactions>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.i("Network", "success");
                    }

                    @Override
                    public void onSuccess(@NonNull Transactions success) {
                        if (success.getSuccess() == 1) {
                            Log.i("Network", "success code " + success.getSuccess());
                            getTransactions(id);
                        } else
                            Log.i("Network", "success code " + success.getSuccess());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("Network", "fail" + e.getLocalizedMessage());
                    }
                });
    }


}
