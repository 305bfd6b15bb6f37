package unnamed;

import org.json.JSONObject;

/** A sender of a conversation, shown in its preview panel. */
public class UserInfo {
    public long userId;
    public String avatarUrl;
    public String name;
    public SendTime sendTime;

    /** When the sender's message was sent. */
    public static class SendTime {
        private final String time;

        SendTime(String time) {
            this.time = time;
        }

        /**
         * Returns the server's text unchanged; no date parsing happens here.
         */
        public CharSequence format() {
            return time;
        }
    }

    public UserInfo(JSONObject json) {
        userId = json.optLong("UserId");
        avatarUrl = json.optString("AvatarUrl");
        name = json.optString("Name");
        // A missing "SendTime" gives an empty string, so format returns empty text.
        sendTime = new SendTime(json.optString("SendTime"));
    }
}
