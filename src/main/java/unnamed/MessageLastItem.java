package unnamed;

import org.json.JSONObject;

/** A conversation in the conversation list; id is the other person's user id. */
public class MessageLastItem {
    public long id;
    public String name;
    public String content;
    public String time;
    public String avatarUrl;
    public int unreadCount;

    public MessageLastItem(JSONObject json) {
        // id is the other person's user id and becomes the conversation's parameter. Absent keys
        // read as 0 or an empty string.
        id = json.optLong("Id");
        name = json.optString("Name");
        content = json.optString("Content");
        time = json.optString("Time");
        avatarUrl = json.optString("AvatarUrl");
        unreadCount = json.optInt("UnreadCount");
    }
}
