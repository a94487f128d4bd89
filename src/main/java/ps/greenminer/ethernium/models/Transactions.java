/*
 * Holds a Gson-parsed backend reply: an integer success field and a list of Transaction entries,
 * filled by their serialized names and read only through the two getters.
 */
package ps.greenminer.ethernium.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Transactions {
    @SerializedName("success")
    @Expose
    private int success;

    @SerializedName("transactions")
    @Expose
    private ArrayList<Transaction> transactions;

    public int getSuccess() {
        return success;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }
}
