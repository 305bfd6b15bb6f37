/*
 * Parses one page of the conversation list: the common status, one MessageLastItem per entry of
 * "Extra", and the page count.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of the conversation list: the last message of each conversation. */
public class LastMessageResult {
    public ActionDialogInfo status;
    public ArrayList<MessageLastItem> extra = new ArrayList<MessageLastItem>();
    public int pageCount;

    public LastMessageResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONArray rows = json.optJSONArray("Extra");
        // When "Extra" is absent, the null check in the loop condition leaves extra empty.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            extra.add(new MessageLastItem(rows.optJSONObject(i)));
        }
        // pageCount is 0 when "PageCount" is absent.
        pageCount = json.optInt("PageCount");
    }
}
