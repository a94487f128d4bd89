package ps.greenminer.ethernium;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Process-wide singleton holding the banner list read from reward.json when it is first created.
 */
public class RewardListFull {
    public static final String URLW = "URLW";
    private static RewardListFull instance;
    private Random rand = new Random();
    private RewardObject rewardObject = new RewardObject();
    private ArrayList<Banner> bannerListArray = new ArrayList<Banner>();

    private RewardListFull(Context context){
        bannerListArray = rewardObject.load(context);
        }

    /**
     * For the lists of other files (BannersList, BannersListFull), which pick the same way.
     */
    protected RewardListFull(ArrayList<Banner> bannerList){
        bannerListArray = bannerList;
    }


    /**
     * Not synchronized. Only the Context passed on the first call is used to load the list.
     */
    public static RewardListFull getInstance(Context context){
        if(instance == null){
            instance = new RewardListFull(context);
        }
        return instance;
    }

    public ArrayList<Banner> getBannerListArray() {
        return bannerListArray;
    }

    /**
     * Replaces the reference without copying it. Later shuffles then reorder the caller's list.
     */
    public void setBannerListArray(ArrayList<Banner> bannerList) {
        this.bannerListArray = bannerList;
    }

    /**
     * Shuffles the list in place and returns the first entry whose url is not one of the named
     * networks and whose show flag is true. It also stores that entry's urlw under URLW. Named
     * networks are passed over. When no entry qualifies or the list is empty, it returns "".
     */
    public String getBanner(Context context){

        Collections.shuffle(bannerListArray);
        for (int i = 0; i<bannerListArray.size(); i++){
            if(bannerListArray.get(i).getUrl().equals("admob")){
                    continue;
            } else if (bannerListArray.get(i).getUrl().equals("yandex")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("unity")) {
                continue;
            } else if (bannerListArray.get(i).getUrl().equals("mopub")) {
                continue;
            }else if (bannerListArray.get(i).getUrl().equals("appodeal")) {
                continue;
            } else if (bannerListArray.get(i).isShow()) {
                SharedPreferences sharedWeb = context.getSharedPreferences(URLW, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedWeb.edit();
                editor.remove(URLW);
                editor.putString(URLW, bannerListArray.get(i).getUrlw());
                editor.commit();
                return bannerListArray.get(i).getUrl();
            }
        }

        return "";
    }

    /**
     * An empty list yields "admob". Otherwise the first shuffled entry with show set is returned:
     * a named network by its url, anything else as "banner". If no entry has show set, it is
     * "admob" as for an empty list.
     */
    public String checkBanner() {

        if (!bannerListArray.isEmpty()) {


            Collections.shuffle(bannerListArray);
            for (int i = 0; i < bannerListArray.size(); i++) {

                if (bannerListArray.get(i).getUrl().equals("admob")) {
                    if (bannerListArray.get(i).isShow()) {
                        return bannerListArray.get(i).getUrl();
                    }

                } else if (bannerListArray.get(i).getUrl().equals("yandex")) {
                    if (bannerListArray.get(i).isShow()) {
                        return bannerListArray.get(i).getUrl();
                    }
                } else if (bannerListArray.get(i).getUrl().equals("unity")) {
                    if (bannerListArray.get(i).isShow()) {
                        return bannerListArray.get(i).getUrl();
                    }
                } else if (bannerListArray.get(i).getUrl().equals("appodeal")) {
                    if (bannerListArray.get(i).isShow()) {
                        return bannerListArray.get(i).getUrl();
                    }
                }  else if (bannerListArray.get(i).getUrl().equals("mopub")) {
                    if (bannerListArray.get(i).isShow()) {
                        return bannerListArray.get(i).getUrl();
                    }
                } else if (!bannerListArray.get(i).getUrl().equals("yandex") && !bannerListArray.get(i).getUrl().equals("admob") && !bannerListArray.get(i).getUrl().equals("unity") && !bannerListArray.get(i).getUrl().equals("mopub") && !bannerListArray.get(i).getUrl().equals("appodeal")) {
                    if (bannerListArray.get(i).isShow()) {
                        return "banner";
                    }
                }
            }
        } else return "admob";
        return "admob";
    }
}
