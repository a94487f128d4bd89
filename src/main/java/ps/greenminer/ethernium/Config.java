/*
 * Builds one shared settings object from test.json in the app's files directory, or from a fixed
 * set of defaults. getInstance creates it on first use by making an empty object through the
 * private constructor and calling load on it. load reads the file through loadJSONFromFile, pulls
 * each key with a strict getter and passes the values positionally to the public constructor,
 * which produces the object that is kept. Parsing is all-or-nothing: any exception yields the
 * complete default set instead. Afterwards callers read values through getters, and the few
 * setters change the single shared object that all of them see.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * instance is set once by getInstance and never cleared, so test.json is read only on the first
 * call and later changes to the file are not picked up.
 */
public class Config {private static Config instance;

    public String getImp1() {
        return imp1;
    }

    public String getImp2() {
        return imp2;
    }

    public String getImp3() {
        return imp3;
    }

    public String getImp4() {
        return imp4;
    }

    public String getImp5() {
        return imp5;
    }

    public long getOfferTimer() {
        return offerTimer;
    }

    /**
     * These strings are filled only through the public constructor, each from the JSON key of the
     * same name or from the defaults in load's catch blocks; imp1 to imp5 default to empty
     * strings.
     */
    private String unityreward, aapodileId, imp1, imp2,imp3, imp4, imp5;

    /**
     * urlImage1 and urlImage2 default to "no_image" and url1 and url2 to empty strings; nothing
     * here checks their content.
     */
    private String urlImage1, urlImage2,url1, url2;

    public String getUrlImage1() {
        return urlImage1;
    }

    public String getUrlImage2() {
        return urlImage2;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    /**
     * Both are read with getLong, so a fractional JSON number is cut to its whole part; the
     * defaults are 86400000 for offerTimer and 1500000 for constant.
     */
    private long offerTimer, constant;

    public String getBoosterText() {
        return boosterText;
    }

    /**
     * Defaults to " boost +100%", leading space included, when parsing fails.
     */
    private String boosterText;

    public int getTimePerBlock() {
        return timePerBlock;
    }

    /**
     * Defaults are one = 1, four = 4 and timePerBlock = 5; the constructor takes four before one,
     * so keep that order when passing them positionally.
     */
    private int one, four,timePerBlock;
    private double boost;
    public int getFour() {
        return four;
    }

    public int getOne() {
        return one;
    }



    public String getAdMobAppIdYandex() {
        return adMobAppIdYandex;
    }
    /**
     * Read from the key "daily"; defaults to 750.
     */
    private long daily;
    /**
     * Defaults are 30 for baseDellayMillis, 5 for baseUnnactivity, 5 for timePerFullScreenBlock
     * and 300000 for timer.
     */
    private int baseDellayMillis, baseUnnactivity, timePerFullScreenBlock, timer;
    /**
     * poolFish is read from the key "poolFishId" and unityInterstellar from "poolInterstellar",
     * not from keys matching their names; this String poolFish is separate from the long pollFish.
     */
    private String poolFish, unityBanner, unityId, unityInterstellar;
    public int getTimer() {
        return timer;
    }
    public String getPoolFish() {
        return poolFish;
    }
    public String getUnityBanner() {
        return unityBanner;
    }
    public String getUnityId() {
        return unityId;
    }
    public String getUnityInterstellar() {
        return unityInterstellar;
    }
    /**
     * All are read with getString; adMobBannerYandex comes from the key spelled
     * "adMobBanneYandexr", so the file must use that exact key or every value falls back to
     * defaults.
     */
    private String adMobAppId, adMobBanner,
            adMobBannerYandex,
            adMobFullScreenBlockYandex,
            adMobAppIdYandex,
            adMobFullScreenBlock;
    /**
     * Read with getBoolean, which also accepts the strings "true" and "false" in any letter case;
     * defaults to false.
     */
    private boolean hasBanner;
    public String getAdMobBannerYandex() {
        return adMobBannerYandex;
    }
    public String getAdMobFullScreenBlockYandex() {
        return adMobFullScreenBlockYandex;
    }
    public boolean isHasBanner() {
        return hasBanner;
    }
    public String getAdMobAppId() {
        return adMobAppId;
    }
    /**
     * Setters change the shared instance in memory only: every holder of getInstance sees the new
     * value, and test.json is not rewritten.
     */
    public void setAdMobAppId(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }
    public String getAdMobBanner() {
        return adMobBanner;
    }
    public String getAapodileId() {
        return aapodileId;
    }
    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }
    public String getAdMobFullScreenBlock() {
        return adMobFullScreenBlock;
    }
    public void setAdMobFullScreenBlock(String adMobFullScreenBlock) {
        this.adMobFullScreenBlock = adMobFullScreenBlock;
    }
    public double getMultiplicatorSmall() {
        return multiplicatorSmall;
    }
    public double getMultiplicatorBig() {
        return multiplicatorBig;
    }
    /**
     * Defaults are 1.1 for multiplicatorSmall and 1.2 for multiplicatorBig, with default texts
     * "Boost +10%" and "Boost +20%".
     */
    private double multiplicatorSmall;
    private double multiplicatorBig;
    private String yandexReward, admobReward;
    public String getYandexReward() {
        return yandexReward;
    }
    public String getAdmobReward() {
        return admobReward;
    }
    public String getUnityreward() {
        return unityreward;
    }
    public String getMultiplicatorSmallText() {
        return multiplicatorSmallText;
    }
    public String getMultiplicatorBigText() {
        return multiplicatorBigText;
    }
    private String multiplicatorSmallText, multiplicatorBigText;

    public int getBaseDellayMillis() {
        return baseDellayMillis;
    }
    public void setBaseDellayMillis(int baseDellayMillis) {
        this.baseDellayMillis = baseDellayMillis;
    }
    public int getBaseUnnactivity() {
        return baseUnnactivity;
    }
    public void setBaseUnnactivity(int baseUnnactivity) {
        this.baseUnnactivity = baseUnnactivity;
    }
    public int getTimePerFullScreenBlock() {
        return timePerFullScreenBlock;
    }
    public void setTimePerFullScreenBlock(int timePerFullScreenBlock) {
        this.timePerFullScreenBlock = timePerFullScreenBlock;
    }
    public long getConstant() {
        return constant;
    }
    // Reads the config JSON stored in the app's files directory
    private String loadJSONFromFile(Context context) {
        // Returns the whole file decoded as UTF-8, or null when it cannot be opened or read.
        String json = null;
        try {
            // The name test.json is fixed and resolved under getFilesDir; a missing file throws
            // FileNotFoundException, which the IOException catch turns into null.
            InputStream is = new FileInputStream(new File(context.getFilesDir(), "test.json"));
            // The buffer is sized from available() and filled by one read call before the stream
            // is closed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // The trace is only printed; the caller learns of the failure solely through the null
            // return.
            ex.printStackTrace();
            return null;
        } return json;
    }

    private String dialogCancel, dialogOk, dialogText, dialogLabel, dialogUrl;
    /**
     * Read with getLong from keys of the same name; defaults are 52500 for referalsAddTen, 1500
     * for referals and 3750 for pollFish.
     */
    private long referalsAddTen, referals,pollFish;
    /**
     * updateBonus defaults to 1850 and currentVersion to 1.
     */
    private long updateBonus;
    private int currentVersion;
    /**
     * Each defaults to "123" when parsing fails.
     */
    private String mopubId, mopubBanner, mopubInterstellar;



    public String getDialogCancel() {
        return dialogCancel;
    }

    public String getDialogOk() {
        return dialogOk;
    }

    public String getDialogText() {
        return dialogText;
    }

    public String getDialogLabel() {
        return dialogLabel;
    }

    public String getDialogUrl() {
        return dialogUrl;
    }

    public double getBoost() {
        return boost;
    }

    public long getReferalsAddTen() {
        return referalsAddTen;
    }

    public long getDaily() {
        return daily;
    }

    public long getPollFish() {
        return pollFish;
    }

    public long getReferals() {
        return referals;
    }

    public String getMopubId() {
        return mopubId;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }



    public long getUpdateBonus() {
        return updateBonus;
    }



    public String getMopubBanner() {
        return mopubBanner;
    }

    public String getMopubInterstellar() {
        return mopubInterstellar;
    }

    /**
     * True whenever the defaults are used, false only if the file says so.
     */
    private boolean disableOffers;

    public boolean isDisableOffers() {
        return disableOffers;
    }



    // Falls back to built-in defaults when the file is missing or any key is absent
    private Config load(Context context) {
        try {
            // A null from loadJSONFromFile reaches this constructor. The failure that causes is
            // caught by the generic catch below, so a missing file also yields defaults.
            JSONObject obj = new JSONObject(loadJSONFromFile(context));

            // Each getter throws JSONException when its key is missing or its value cannot be
            // converted, which jumps straight to the first catch and discards every value read so
            // far.
            String adMobAppId = obj.getString("adMobAppId"),
                    adMobFullScreenBlock = obj.getString("adMobFullScreenBlock");

            // getInt converts numbers and numeric strings, so 30, 30.9 and "30" in the file all
            // give 30.
            int baseDellayMillis = obj.getInt("baseDellayMillis"), baseUnnactivity = obj.getInt("baseUnnactivity"),
                    timePerFullScreenBlock = obj.getInt("timePerFullScreenBlock");
            boolean hasBanner = obj.getBoolean("hasBanner");
            // getString also accepts a JSON number and returns its text, so 123 in the file gives
            // "123"; a missing key still throws.
            String adMobAppIdYandex = obj.getString("adMobAppIdYandex"),
                    adMobFullScreenBlockYandex = obj.getString("adMobFullScreenBlockYandex"),
                    adMobBanner = obj.getString("adMobBanner"),
                    mopubBanner = obj.getString("mopubBanner"),
                    mopubInterstellar = obj.getString("mopubInterstellar"),
                    dialogCancel = obj.getString("dialogCancel"),
                    dialogOk = obj.getString("dialogOk"),
                    dialogText = obj.getString("dialogText"),
                    dialogLabel = obj.getString("dialogLabel"),
                    aapodileId = obj.getString("aapodileId"),
                    urlImage1 = obj.getString("urlImage1"),
                    urlImage2 = obj.getString("urlImage2"),
                    url1 = obj.getString("url1"),
                    url2 = obj.getString("url2"),
                    mopubId = obj.getString("mopubId"),
                    adMobBannerYandex = obj.getString("adMobBanneYandexr"),
                    poolFish = obj.getString("poolFishId"),
                    unityBanner = obj.getString("unityBanner"),
                    unityId = obj.getString("unityId"),
                    unityInterstellar = obj.getString("poolInterstellar"),
                    multiplicatorSmallText = obj.getString("multiplicatorSmallText"),
                    multiplicatorBigText = obj.getString("multiplicatorBigText"),
                    dialogUrl = obj.getString("dialogUrl"),
                    yandexReward = obj.getString("yandexReward"),
                    unityreward = obj.getString("unityreward"),
                    admobReward = obj.getString("admobReward"),
                    boosterText = obj.getString("boosterText"),
                    imp1 = obj.getString("imp1"),
                    imp2 = obj.getString("imp2"),
                    imp3 = obj.getString("imp3"),
                    imp4 = obj.getString("imp4"),
                    imp5 = obj.getString("imp5");

            int timer = obj.getInt("timer"),
                    one = obj.getInt("one"),
                    four = obj.getInt("four"),
                    timePerBlock =obj.getInt("timePerBlock");

            // getDouble likewise accepts a number or a numeric string, so 1.1 and "1.1" give the
            // same value.
            double    multiplicatorSmall = obj.getDouble("multiplicatorSmall"),
                    multiplicatorBig = obj.getDouble("multiplicatorBig"), boost = obj.getDouble("boost");

            // getLong drops any fraction, for example 1850.9 gives 1850.
            long
                    constant = obj.getLong("constant"),
                    updateBonus = obj.getLong("updateBonus"),
                    daily = obj.getLong("daily"),
                    pollFish = obj.getLong("pollFish"),
                    referals = obj.getLong("referals"),
                    referalsAddTen = obj.getLong("referalsAddTen");



            long offerTimer = obj.getLong("offerTimer");

            int currentVersion = obj.getInt("currentVersion");



            // This is the last key read; the constructor call runs only after every key has
            // parsed, so load never returns a partly filled Config.
            boolean disableOffers = obj.getBoolean("disableOffers");



            // Arguments are positional and many neighbours share a type, so swapping two still
            // compiles; for example four is passed before one to match the constructor's boost,
            // four, one, timePerBlock order.
            return new Config(adMobAppId,
                    adMobBanner,
                    adMobFullScreenBlock,
                    baseDellayMillis,
                    baseUnnactivity,
                    timePerFullScreenBlock,
                    hasBanner,

                    referalsAddTen,
                    daily,
                    pollFish,
                    referals,
                    adMobAppIdYandex,
                    adMobBannerYandex,
                    adMobFullScreenBlockYandex
                    ,
                    timer,
                    poolFish,
                    unityBanner,
                    unityId,
                    unityInterstellar
                    ,mopubId,
                    mopubBanner,
                    mopubInterstellar,
                    currentVersion,
                    updateBonus,
                            multiplicatorSmall,
                            multiplicatorBig,
                            yandexReward,
                            admobReward,
                            unityreward,
                            multiplicatorSmallText,
                            multiplicatorBigText,
                            aapodileId,
                            boost,
                            four,
                            one,
                            timePerBlock,
                            boosterText,
                            urlImage1,
                            urlImage2,
                            url1,
                            url2,
                            constant,
                            dialogCancel,
                            dialogOk,
                            dialogText,
                            dialogLabel,
                            dialogUrl,
                            disableOffers,
                            offerTimer,
                            imp1,
                            imp2,
                            imp3,
                            imp4,
                            imp5


            );



        } catch (JSONException e) {
            // Reached when a key is missing or holds a value its getter cannot convert. Arguments
            // follow the constructor's order: for example 30, 5, 5, false fill baseDellayMillis,
            // baseUnnactivity, timePerFullScreenBlock and hasBanner, and 52500, 750, 3750, 1500
            // fill referalsAddTen, daily, pollFish and referals. The same list is repeated in the
            // next catch, so a changed default has to be made in both.
            return new Config
                    (
                            "123",
                            "YOUR_BANNER_ID",
                "YOUR_FULLSCREEN_BLOCK_ID",
                30,
                5,
                5,
                false,
                            52500,
                            750,
                            3750,
                            1500,
                            "YOUR_YANDEX_APP_ID",
                            "123",
                            "123",
                            300000,
                            "YOUR_POLLFISH_API_KEY",
                            "Banner_Android","YOUR_UNITY_GAME_ID","video","123","123","123",

                            1,
                            1850,
                            1.1,
                            1.2,
                            "213",
                            "123",
                            "Rewarded_Android",

                            "Boost +10%",
                            "Boost +20%",
                            "YOUR_APPODEAL_APP_KEY",
                            2,
                            4,
                            1,
                            5,
                            " boost +100%",
                            "no_image",
                            "no_image",
                            "",
                            "",
                            1500000l,
                            "",
                            "",
                            "",
                            "",
                            "",
                            true,
                            86400000,
                            "",
                            "",
                            "",
                            "",
                            "")




            ;}

        catch (Exception e) {
            // Catches every other exception, including the failure from a null file body, and
            // returns the same defaults. Some int literals fill wider parameters: 1850 widens to
            // the long updateBonus and 2 to the double boost, while 300000 goes to the int timer
            // and 1 to currentVersion.
            return new Config
                    (
                            "123",

                            "YOUR_BANNER_ID",
                            "YOUR_FULLSCREEN_BLOCK_ID",
                            30,
                            5,
                            5,
                            false,
                            52500,
                            750,
                            3750,
                            1500,
                            "YOUR_YANDEX_APP_ID",
                            "123",
                            "123",
                            300000,
                            "YOUR_POLLFISH_API_KEY",
                            "Banner_Android","YOUR_UNITY_GAME_ID","video","123","123","123",

                            1,
                            1850,
                            1.1,
                            1.2,
                            "213",
                            "123",
                            "Rewarded_Android",

                            "Boost +10%",
                            "Boost +20%",
                            "YOUR_APPODEAL_APP_KEY",
                            2,
                            4,
                            1,
                            5,
                            " boost +100%",
                            "no_image",
                            "no_image",
                            "",
                            "",
                            1500000l,
                            "",
                            "",
                            "",
                            "",
                            "",
                            true,
                            86400000,
                            "",
                            "",
                            "",
                            "",
                            "")



                    ;}}

    /**
     * Only the first call's context is used; later calls return the cached object and ignore their
     * argument. load returns a Config from its try and from both catches, so instance is set after
     * the first call unless an Error escapes.
     */
    public static Config getInstance(Context context) {
        if (instance == null) {
            // The object from new Config() serves only as the receiver of load and is then
            // dropped; instance holds the separate object load builds.
            instance = new Config().load(context);
        }
        return instance;
    }
    /**
     * Leaves every field at its Java default (null, 0 or false); it is used only to reach load.
     */
    private Config() {}

    /**
     * Copies each argument into the field of the same name without checks, so a null string is
     * stored as given. Because it is public, other code can build a Config that getInstance never
     * returns and that setters on the shared instance do not affect.
     */
    public Config(
            String adMobAppId,
                  String adMobBanner,
                  String adMobFullScreenBlock,
                  int baseDellayMillis,
                  int baseUnnactivity,
                  int timePerFullScreenBlock,
                  boolean hasBanner,

                  long referalsAddTen,
                  long daily,
                  long pollFish,
                  long referals,
                  String adMobAppIdYandex,
                  String adMobBannerYandex,
                  String adMobFullScreenBlockYandex,
                  int timer,
                  String poolFish,
                  String unityBanner,
                  String unityId,
                  String unityInterstellar,
                  String mopubId,
                  String mopubBanner,
                  String mopubInterstellar,

                  int currentVersion,
                  long updateBonus,
                  double multiplicatorSmall,
                  double multiplicatorBig,
                  String yandexReward,
                  String admobReward,
                  String unityreward,
                  String multiplicatorSmallText,
                  String multiplicatorBigText,
                  String aapodileId,
                  double boost,
                  int four,
                  int one,
                  int timePerBlock,
                  String boosterText,
                  String urlImage1,
                  String urlImage2,
                  String url1,
                  String url2,
                  long constant,
                  String dialogCancel,
                  String dialogOk,
                  String dialogText,
                  String dialogLabel,
                  String dialogUrl,

                  boolean disableOffers,

                  long offerTimer,
                  String imp1,
                  String imp2,
                  String imp3,
                  String imp4,
                  String imp5

    ) {
        this.adMobAppId = adMobAppId;
        this.adMobBanner = adMobBanner;
        this.adMobFullScreenBlock = adMobFullScreenBlock;
        this.baseDellayMillis = baseDellayMillis;
        this.baseUnnactivity = baseUnnactivity;
        this.timePerFullScreenBlock = timePerFullScreenBlock;
        this.hasBanner = hasBanner;

        this.referalsAddTen = referalsAddTen;
        this.daily = daily;
        this.pollFish = pollFish;
        this.referals = referals;

        this.adMobAppIdYandex = adMobAppIdYandex;
        this.adMobBannerYandex = adMobBannerYandex;
        this.adMobFullScreenBlockYandex = adMobFullScreenBlockYandex;
        this.timer = timer;
        this.poolFish = poolFish;
        this.unityBanner = unityBanner;
        this.unityId = unityId;
        this.unityInterstellar = unityInterstellar;
        this.mopubId = mopubId;
        this.mopubBanner = mopubBanner;
        this.mopubInterstellar = mopubInterstellar;


        this.currentVersion = currentVersion;
        this.updateBonus = updateBonus;
        this.multiplicatorSmall = multiplicatorSmall;
        this.multiplicatorBig = multiplicatorBig;
        this.yandexReward = yandexReward;
        this.admobReward = admobReward;
        this.unityreward = unityreward;
        this.multiplicatorSmallText = multiplicatorSmallText;
        this.multiplicatorBigText = multiplicatorBigText;

        this.aapodileId = aapodileId;
        this.boost = boost;
        // one and four are assigned in the reverse of their parameter order; each still reaches
        // its own field.
        this.one = one;
        this.four = four;
        this.timePerBlock =timePerBlock;
        this.boosterText = boosterText;
        this.url1 = url1;
        this.url2 = url2;
        this.urlImage1 = urlImage1;
        this.urlImage2 = urlImage2;
        this.constant = constant;

        this.dialogCancel = dialogCancel;
        this.dialogOk = dialogOk;
        this.dialogText = dialogText;
        this.dialogLabel = dialogLabel;
        this.dialogUrl = dialogUrl;

        this.disableOffers = disableOffers;
        this.offerTimer = offerTimer;

        this. imp1 = imp1;

        this. imp2 = imp2;

        this. imp3 = imp3;

        this. imp4 = imp4;

        this. imp5 = imp5;
    }
}
