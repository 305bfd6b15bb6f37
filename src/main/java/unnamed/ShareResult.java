/*
 * Parses a form answer from the server. The status comes from ActionDialogInfo, the title and
 * extra text are read straight from the JSON, and the action list comes from ActionItem.list. Each
 * entry of the "Fields" array then becomes one ItemData. Missing string keys give empty strings,
 * and a missing "Fields" array leaves the field list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A form as the server sends it: its status, title, fields, actions (the first is the submit) and extra parameters. */
public class ShareResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public String title;
    public ArrayList<ItemData> fields = new ArrayList<ItemData>();
    public ArrayList<ActionItem> items;
    public String extra;

    /**
     * Throws JSONException when the text is not a JSON object; the other constructor does all the
     * reading.
     */
    public ShareResult(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public ShareResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        title = json.optString("Title");
        items = ActionItem.list(json.optJSONArray("Items"));
        extra = json.optString("Extra");
        JSONArray array = json.optJSONArray("Fields");
        for (int i = 0; array != null && i < array.length(); i++) {
            fields.add(new ItemData(array.optJSONObject(i)));
        }
    }
}
