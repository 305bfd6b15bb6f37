/*
 * Parses a picture upload answer: the status, then one PicEntry per "Entries" item holding its
 * "PicId", which is 0 when absent. Without the array the list stays empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of a picture upload: "Entries" of "PicId". */
public class UploadResult {
    public ActionDialogInfo status;
    public ArrayList<PicEntry> entries = new ArrayList<PicEntry>();

    public UploadResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONArray array = json.optJSONArray("Entries");
        for (int i = 0; array != null && i < array.length(); i++) {
            PicEntry entry = new PicEntry();
            entry.picId = array.optJSONObject(i).optLong("PicId");
            entries.add(entry);
        }
    }
}
