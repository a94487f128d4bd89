/*
 * Builds the list of bonus quests from the cached offer.json in the app's private files directory.
 * load parses each element of the "quests" array into a BonusElement, filling the user ID and a
 * configured block ID into its URL. It returns whatever was parsed before any failure.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offers{


    public Offers(){

    }

    /**
     * Each element needs title, number, weight, text, url, repeat, code and packageName. One
     * missing field ends parsing, and only the earlier quests are kept.
     */
    public ArrayList<BonusElement> load(Context context, String userId){
        ArrayList<BonusElement> bonusElements = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(loadJSONFromFile(context));
            JSONArray m_jArry = obj.getJSONArray("quests");


            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String qtitle = jo_inside.getString("title");
                long qnumber = jo_inside.getLong("number");
                int qweight = jo_inside.getInt("weight");
                String qtext = jo_inside.getString("text");
                String qpicUrl = jo_inside.getString("url");
                boolean qIsRepeat = jo_inside.getBoolean("repeat");
                String qcode = jo_inside.getString("code");
                String qPackageName = jo_inside.getString("packageName");

                // Example: with userId "42", a url "...?uid=[USER_ID]&pub_app_id=PUB_APP_ID"
                // becomes "...?uid=42&pub_app_id=" followed by
                // Config.getInstance(context).getAdMobFullScreenBlock(). The second replace
                // matches only when the leading ampersand is present.
                String newQpicUrl = qpicUrl.replace("[USER_ID]", userId);
                newQpicUrl = newQpicUrl.replace("&pub_app_id=PUB_APP_ID", "&pub_app_id="+Config.getInstance(context).getAdMobFullScreenBlock());

                // Every quest built here passes true as the eighth argument; the file has no field
                // for it.
                BonusElement bonusElement = new BonusElement(qtitle,qnumber,qweight,qtext,newQpicUrl,qIsRepeat, qcode,true, qPackageName);
                bonusElements.add(bonusElement);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            // missing file or other failure: return whatever was read so far
        }
        return bonusElements;
    }

    /**
     * Returns null on any failure; the generic catch in load then handles it.
     */
    public String loadJSONFromFile(Context context) {
        String json = null;
        try {
            File f = new File(context.getFilesDir(), "offer.json");
            FileInputStream is = new FileInputStream(f);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (Exception e){
            return null;
        }
        return json;
    }
}
