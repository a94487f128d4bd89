package ps.greenminer.ethernium;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds the quest list from quests.json in the app's files directory. The file has the shape of
 * offer.json; its quests are credited by the app itself, so none is an offer.
 */
public class Quests extends Offers {

    @Override
    public ArrayList<BonusElement> load(Context context, String userId) {
        // Every element from the inherited load is then marked as not an offer.
        ArrayList<BonusElement> quests = super.load(context, userId);
        for (BonusElement quest : quests) {
            quest.isOfferToro = false;
        }
        return quests;
    }

    @Override
    public String loadJSONFromFile(Context context) {
        // A missing or unreadable file gives null instead of an exception.
        try (FileInputStream is = new FileInputStream(new File(context.getFilesDir(), "quests.json"))) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
    }
}
