/*
 * Reads reward.json from the app's private files directory and turns each element of its "banner"
 * array into a Banner. load parses the text that loadJSONFromFile returns.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardObject {

    public ArrayList<Banner> load(Context context) {
        ArrayList<Banner> listArray = new ArrayList<Banner>();
        try {
            // Any failure, such as a missing file (null text) or an entry without "url", "urlw" or
            // "show", stops parsing silently. Entries added before the failure are kept, so the
            // list may be partial or empty.
            JSONObject jsonObj = new JSONObject(loadJSONFromFile(context));
            JSONArray bannerArray = jsonObj.getJSONArray("banner");

            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject bannerObj = bannerArray.getJSONObject(i);
                String url = bannerObj.getString("url");
                String urlw = bannerObj.getString("urlw");
                boolean  show = bannerObj.getBoolean("show");
                // Banner takes urlw first, then url.
                listArray.add(new Banner(urlw,url, show));
            }

        } catch (Exception e) {

        }
        return listArray;
    }

    public String loadJSONFromFile(Context context) {
        String json = null;
        try {
            InputStream is = new FileInputStream(new File(context.getFilesDir(), "reward.json"));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
