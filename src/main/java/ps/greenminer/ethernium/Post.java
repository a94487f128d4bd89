/*
 * Holds one user record mapped by Gson. Each field carries @SerializedName, giving its JSON key,
 * and @Expose, so Gson includes it when set to honour that annotation. Values come in through Gson
 * or through the all-arguments constructor and are read back only through getters. The class has
 * no setters, so its own methods never change an instance after creation.
 */
package ps.greenminer.ethernium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Post {
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("message")
    @Expose
    private String message;

    public int getID() {
        return ID;
    }

    public String getMessage() {
        return message;
    }

    public int getBONUS() {
        return BONUS;
    }

    public int getREF_CODE() {
        return REF_CODE;
    }

    public String getENTERED_CODE() {
        return ENTERED_CODE;
    }

    public long getVALUE() {
        return VALUE;
    }

    public int getREFERALS() {
        return REFERALS;
    }

    public String getNAME() {
        return NAME;
    }

    public int getFIRSTLAUNCH() {
        return FIRSTLAUNCH;
    }

    public Date getTIMER24() {
        return TIMER24;
    }

    public Date getTIMER6() {
        return TIMER6;
    }

    public Date getBOOST() {
        return BOOST;
    }

    public Date getCURRENT_SERVER_DATE() {
        return CURRENT_SERVER_DATE;
    }

    public Date getDaily() {
        return daily;
    }

    public String getQuest() {
        return quest;
    }

    public int getTen() {
        return ten;
    }

    public int getRefPayed() {
        return refPayed;
    }

    public Date getAccCreated() {
        return accCreated;
    }

    public Date getBonusTimer() {
        return bonusTimer;
    }

    public int getPower() {
        return power;
    }

    @SerializedName("BONUS")
    @Expose
    private int BONUS;
    @SerializedName("REF_CODE")
    @Expose
    private int REF_CODE;

    /**
     * Takes twenty positional parameters assigned one to one, so callers must keep the order
     * exactly. Several neighbours share a type, for example timer24, timer6 and boost are all
     * Date, so swapping them would still compile.
     */
    public Post(int id, String message, int bonus, int ref_code, String entered_code, long value, int referals, String name, int firstLaunch, Date timer24, Date timer6, Date boost, Date current_server_date, Date daily, String quest, int ten, int refPayed, Date accCreated, Date bonusTimer, int power) {
        ID = id;
        this.message = message;
        BONUS = bonus;
        REF_CODE = ref_code;
        ENTERED_CODE = entered_code;
        VALUE = value;
        REFERALS = referals;
        NAME = name;
        FIRSTLAUNCH = firstLaunch;
        TIMER24 = timer24;
        TIMER6 = timer6;
        BOOST = boost;
        CURRENT_SERVER_DATE = current_server_date;
        this.daily = daily;
        this.quest = quest;
        this.ten = ten;
        this.refPayed = refPayed;
        this.accCreated = accCreated;
        this.bonusTimer = bonusTimer;
        this.power = power;

    }

    @SerializedName("ENTERED_CODE")
    @Expose
    private String ENTERED_CODE;
    /**
     * VALUE is the only long field; every other numeric field is int.
     */
    @SerializedName("VALUE")
    @Expose
    private long VALUE;
    @SerializedName("REFERALS")
    @Expose
    private int REFERALS;
    @SerializedName("NAME")
    @Expose
    private String NAME;
    @SerializedName("FIRSTLAUNCH")
    @Expose
    private int FIRSTLAUNCH;
    /**
     * Gson parses the Date fields with whatever date format it is configured with, so the server's
     * date text must match that format.
     */
    @SerializedName("TIMER24")
    @Expose
    private Date TIMER24;
    @Expose
    @SerializedName("TIMER6")
    private Date TIMER6;
    @Expose
    @SerializedName("BOOST")
    private Date BOOST;
    @Expose
    @SerializedName("CURRENT_SERVER_DATE")
    private Date CURRENT_SERVER_DATE;
    /**
     * From here on the Java names are camelCase while the keys stay upper-case, for example key
     * "DAILY" fills daily and "REF_PAYED" fills refPayed.
     */
    @Expose
    @SerializedName("DAILY")
    private Date daily;
    @Expose
    @SerializedName("QUEST")
    private String quest;
    @Expose
    @SerializedName("TEN")
    private int ten;
    @Expose
    @SerializedName("REF_PAYED")
    private int refPayed;
    @Expose
    @SerializedName("ACC_CREATED")
    private Date accCreated;
    @Expose
    @SerializedName("BONUS_TIMER")
    private Date bonusTimer;
    @Expose
    @SerializedName("POWER")
    private int power;

}
