/*
 * Immutable transaction record filled from JSON by Gson under the keys named in SerializedName, or
 * built through the constructor. Its status drives the dialog text and the appeal path in
 * CustomDialogAppelation.
 */
package ps.greenminer.ethernium.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Transaction {
    @SerializedName("ID")
    @Expose
    private final String id;

    /**
     * This number, not id, is what updateTransaction sends and what the appeal dialog passes to
     * AppelationActivity.
     */
    @SerializedName("TRANZACTION_ID")
    @Expose
    private final int transactionsId;

    @SerializedName("VALUE")
    @Expose
    private final int value;

    @SerializedName("MESSAGE")
    @Expose
    private final String message;

    @SerializedName("DATE")
    @Expose
    private final Date date;

    /**
     * Statuses 1 to 4 get distinct dialog texts and 2 enables the appeal button; any other value
     * gets the default text.
     */
    @SerializedName("STATUS")
    @Expose
    private final int status;

    public String getId() {
        return id;
    }

    public int getTransactionsId() {
        return transactionsId;
    }

    public int getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

    public Date getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public Transaction(String id, int transactionsId, int value, String message, Date date, int status) {
        this.id = id;
        this.transactionsId = transactionsId;
        this.value = value;
        this.message = message;
        this.date = date;
        this.status = status;

    }
}
