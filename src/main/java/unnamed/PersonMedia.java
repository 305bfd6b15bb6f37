/*
 * Copies the five strings of a row's media block from JSON. optString yields an empty string for a
 * missing key, so none of these fields is null after construction.
 */
package unnamed;

import org.json.JSONObject;

/** The media block of a person page's row. */
public class PersonMedia {
    public String title;
    public String description;
    public String imageUrl;
    public String primaryValue;
    public String secondaryValue;

    public PersonMedia(JSONObject json) {
        title = json.optString("Title");
        description = json.optString("Description");
        imageUrl = json.optString("ImageUrl");
        primaryValue = json.optString("PrimaryValue");
        secondaryValue = json.optString("SecondaryValue");
    }
}
