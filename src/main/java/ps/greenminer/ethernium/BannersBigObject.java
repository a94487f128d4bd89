/*
 * Loads the banner list cached as bannersBig.json in the app's private files directory.
 * loadJSONFromFile returns the raw text, and load parses its "banner" array into Banner objects.
 * load catches every failure, so callers always get a list, which may be empty or hold only the
 * entries read before an error.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannersBigObject{

    public ArrayList<Banner> load(Context context){
        ArrayList<Banner> nameBannersBig = new ArrayList<>();

        try {
            // If the file cannot be read, loadJSONFromFile returns null and parsing fails inside
            // the try, which leaves an empty list.
            JSONObject obj = new JSONObject(loadJSONFromFile(context));
            JSONArray m_jArry = obj.getJSONArray("banner");

            // Each element needs string fields "url" and "urlw" and a boolean "show". A missing or
            // mistyped field throws and ends the loop, so only the earlier entries are kept.
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String url = jo_inside.getString("url");
                String urlw = jo_inside.getString("urlw");
                boolean show = jo_inside.getBoolean("show");

                Banner banner = new Banner(urlw,url,show);
                nameBannersBig.add(banner);
            }
        }
        catch (Exception e)
        {
            // missing or broken file: return whatever was read so far
        }
        return nameBannersBig;
    }

    /**
     * Gives the whole file as UTF-8 text, or null after printing the stack trace if it cannot be
     * opened or read.
     */
    public String loadJSONFromFile(Context context) {
        String json = null;
        try {
            File f = new File(context.getFilesDir(), "bannersBig.json");
            FileInputStream is = new FileInputStream(f);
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
