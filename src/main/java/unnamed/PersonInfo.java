package unnamed;

import org.json.JSONObject;

/** A person shown as a thumbnail: "Uid", "ImageUrl". */
public class PersonInfo {
    public long uid;
    public String imageUrl;

    public PersonInfo(JSONObject json) {
        // Absent keys read as 0 and an empty string.
        uid = json.optLong("Uid");
        imageUrl = json.optString("ImageUrl");
    }
}
