/*
 * Holds the app-status message read from info.json in the app's files directory: a text, a button
 * label, an availability flag and a version code. getInstance parses the file once and caches the
 * result in a static field. Later calls return the cached object even if the file has changed. Any
 * read or parse failure gives an empty text and button, inactive status and version 1.
 */
package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInfo
{
    private CheckInfo(String text, boolean isActive, String button, int versionCode)
    {
          this.text = text;
          this.isActive = isActive;
          this.button = button;
          this.versionCode = versionCode;
    }

    private String text;
    private boolean isActive;
    private String button;
    private int versionCode;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    private String loadJSONFromFile(Context context)
    {

        String json = null;
        try {

            InputStream is = new FileInputStream(new File(context.getFilesDir(), "info.json"));

            // The buffer is sized by available(), which for a local file is the number of bytes
            // left, and is filled by a single read.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // A missing or unreadable file returns null; load's catch of any Exception then turns
            // it into the default object.
            return null;
        }
        return json;

    }

    private static CheckInfo instance;

    /**
     * Used only to reach load; the instance that is kept is the one load returns.
     */
    private CheckInfo()
    {

    }

    public String getButton()
    {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public static CheckInfo getInstance(Context context)
    {
        if (instance == null)
        {
            // The empty object is thrown away once load returns its result.
            instance = new CheckInfo().load(context);
        }

        return instance;
    }

    public int getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    private CheckInfo load(Context context)
    {
        try
        {
            JSONObject obj = new JSONObject(loadJSONFromFile(context));

            String text = obj.getString("text");
            String button = obj.getString("button");
            // The availability flag is read from the key "isAviable".
            boolean isActive = obj.getBoolean("isAviable");
            int versionCode = obj.getInt("versionCode");

            return new CheckInfo(text, isActive, button, versionCode);
        }
        catch (JSONException ex)
        {
            // A missing key or a wrong type ends here and gives the defaults.
            return new CheckInfo("", false, "", 1);
        }
        catch (Exception e)
        {
            return new CheckInfo("", false, "", 1);
        }
    }


}
