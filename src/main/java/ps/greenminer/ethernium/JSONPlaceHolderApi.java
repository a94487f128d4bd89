/*
 * Retrofit interface to the backend: every method is a form-encoded POST to a PHP script relative
 * to the client's base URL. User calls return a Call to be enqueued with callbacks, as Bonus does.
 * Transaction calls return an RxJava Single that is subscribed with schedulers, as
 * AppelationActivity does. add and getReferals send both id8 and the full account id.
 */
package ps.greenminer.ethernium;

import io.reactivex.rxjava3.core.Single;
import ps.greenminer.ethernium.models.Transactions;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's calls. A user is keyed by the first 8 digits of the Google account id (id8),
 * transactions by the whole account id.
 */
public interface JSONPlaceHolderApi {
    @FormUrlEncoded
    @POST("add.php")
    Call<Post> add(@Field("account_id") String accountId, @Field("id") int id, @Field("value") long value, @Field("name") String name);

    /**
     * Both overloads post to the same script, and Retrofit sends the int and String ids as the
     * same form text; for example, 12345678 is sent identically either way.
     */
    @FormUrlEncoded
    @POST("update_value.php")
    Call<Post> updateValue(@Field("id") int id, @Field("value") long value);

    @FormUrlEncoded
    @POST("update_value.php")
    Call<Post> updateValue(@Field("id") String id, @Field("value") long value);

    /**
     * Sends id8, the full account id and the display name. Bonus treats a reply with no first
     * insert user as a failed lookup.
     */
    @FormUrlEncoded
    @POST("get_user.php")
    Call<UserModel> getReferals(@Field("id") String id, @Field("account_id") String accountId, @Field("name") String name);

    @FormUrlEncoded
    @POST("update_boost_level.php")
    Call<Post> updateBoostLevel(@Field("id") String id, @Field("level") int level, @Field("power") int power);

    @FormUrlEncoded
    @POST("update_boost.php")
    Call<Post> updateBoost(@Field("id") String id);

    @FormUrlEncoded
    @POST("get_referal_list.php")
    Call<UserModel> getReferalList(@Field("code") String code);

    @FormUrlEncoded
    @POST("update_referals.php")
    Call<Post> updateReferals(@Field("code") String code);

    @FormUrlEncoded
    @POST("update_entered_code.php")
    Call<Post> updateEnteredCode(@Field("id") String id, @Field("code") String code);

    @FormUrlEncoded
    @POST("update_ref_payed.php")
    Call<Post> updateRefPayed(@Field("id") String id, @Field("ref_payed") int refPayed);

    @FormUrlEncoded
    @POST("update_quest.php")
    Call<Post> updateQuest(@Field("id") String id, @Field("quest") String quest);

    @FormUrlEncoded
    @POST("get_transactions.php")
    Single<Transactions> getTransactions(@Field("account_id") String accountId);

    /**
     * status is a plain int chosen by the caller; the reply, like the other transaction calls, is
     * a Transactions object.
     */
    @FormUrlEncoded
    @POST("update_transaction.php")
    Single<Transactions> updateTransaction(@Field("transaction_id") int transactionId, @Field("status") int status);

    @FormUrlEncoded
    @POST("add_transaction.php")
    Single<Transactions> addTransaction(@Field("account_id") String accountId, @Field("value") long value);

    /**
     * AppelationActivity calls this only with non-empty message text.
     */
    @FormUrlEncoded
    @POST("appeal_transaction.php")
    Single<Transactions> appealTransaction(@Field("transaction_id") int transactionId, @Field("message") String message);
}
