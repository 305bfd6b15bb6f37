package unnamed;

import org.json.JSONObject;

/** A message of a conversation; id 0 is the "load older" row. imageId is the sender's user id. */
public class MessageItem {
    public long id;
    public String time = "";
    public boolean mine;
    public String imageUrl = "";
    public String text = "";
    public long imageId;

    public MessageItem() {
    }

    public MessageItem(JSONObject json) {
        // Absent keys read as 0, false or an empty string, so a missing "Id" gives the load-older
        // row's id 0.
        id = json.optLong("Id");
        time = json.optString("Time");
        mine = json.optBoolean("Mine");
        imageUrl = json.optString("ImageUrl");
        text = json.optString("Text");
        imageId = json.optLong("ImageId");
    }
}
