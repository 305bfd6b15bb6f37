/*
 * Reads one post of the friend dynamics from JSON, field by field, in its constructor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A post of the friend dynamics: kind 1 full, 2 media, 3 photo, 4 share. */
public class FriendDynamic {
    public int kind;
    public String name;
    public String avatarUrl;
    public String time;
    public String content;
    public String comment;
    public String shareText;
    public int praise;
    public int like;
    public int reply;
    public ArrayList<ItemSource> images = new ArrayList<ItemSource>();

    public FriendDynamic(JSONObject json) {
        // A missing Kind reads as 0, and the adapter shows that as a full post.
        kind = json.optInt("Kind");
        name = json.optString("Name");
        avatarUrl = json.optString("AvatarUrl");
        time = json.optString("Time");
        content = json.optString("Content");
        comment = json.optString("Comment");
        shareText = json.optString("ShareText");
        praise = json.optInt("Praise");
        like = json.optInt("Like");
        reply = json.optInt("Reply");
        // Images is optional. When it is missing, the list stays empty. optJSONObject passes null
        // to ItemSource for any entry that is not an object.
        JSONArray rows = json.optJSONArray("Images");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            images.add(new ItemSource(rows.optJSONObject(i)));
        }
    }
}
