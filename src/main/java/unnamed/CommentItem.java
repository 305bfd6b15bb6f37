/*
 * Parses one comment object's "UserName", "Content" and "Time" into strings, with absent keys
 * giving empty strings; list builds an ArrayList of them from a JSON array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One comment of a comment list. */
public class CommentItem {
    public String userName;
    public String content;
    public String time;

    public CommentItem(JSONObject json) {
        userName = json.optString("UserName");
        content = json.optString("Content");
        time = json.optString("Time");
    }

    static ArrayList<CommentItem> list(JSONArray array) {
        ArrayList<CommentItem> items = new ArrayList<CommentItem>();
        // A null array gives an empty list rather than an exception, since the check is in the
        // loop condition.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new CommentItem(array.optJSONObject(i)));
        }
        return items;
    }
}
