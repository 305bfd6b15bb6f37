/*
 * Parses one page of a conversation: the common status, the messages, the users they involve, and
 * paging data from "Extra".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a conversation, newest first, with its senders and paging. */
public class MessageHistoryResult {
    public ActionDialogInfo status;
    public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
    public ArrayList<UserInfo> users = new ArrayList<UserInfo>();
    /**
     * The constructor always sets this to a new Extra, even when "Extra" is absent.
     */
    public Extra extra;

    public static class Extra {
        public int pageCount;
        public String lastTime;
    }

    public MessageHistoryResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONArray rows = json.optJSONArray("Messages");
        // An absent array adds nothing, because the null check is part of the loop condition.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            messages.add(new MessageItem(rows.optJSONObject(i)));
        }
        rows = json.optJSONArray("Users");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            users.add(new UserInfo(rows.optJSONObject(i)));
        }
        JSONObject paging = json.optJSONObject("Extra");
        extra = new Extra();
        // Without "Extra", pageCount stays 0 and lastTime stays null.
        if (paging != null) {
            extra.pageCount = paging.optInt("PageCount");
            extra.lastTime = paging.optString("LastTime");
        }
    }
}
