package unnamed;

import org.json.JSONObject;

/** A picture of an image grid; id is what the image dialog opens ("SourceID"). */
public class ItemSource {
    public String id;

    public ItemSource(JSONObject json) {
        // A missing "Id" gives the empty string.
        id = json.optString("Id");
    }
}
