package unnamed;

import org.json.JSONObject;

/** A row of a person page: icon, title, text, then an image or a media block, then extra text. */
public class PersonItem {
    public String iconUrl;
    public String title;
    public String content;
    public String imageUrl;
    public String extraText;
    public PersonMedia media;
    public ActionItem action;

    public PersonItem(JSONObject json) {
        iconUrl = json.optString("IconUrl");
        title = json.optString("Title");
        content = json.optString("Content");
        imageUrl = json.optString("ImageUrl");
        extraText = json.optString("ExtraText");
        // media is null without "Media". action is null unless "Action" holds an object.
        media = json.has("Media") ? new PersonMedia(json.optJSONObject("Media")) : null;
        action = PersonDetailInfo.action(json, "Action");
    }
}
