package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One entry of a module block: its title, image and actions. */
public class ModulePage implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String subtitle;
    public String imageUrl;
    public ArrayList<ActionItem> actionItems;
    public Link link;

    public ModulePage(JSONObject json) {
        title = json.optString("Title");
        subtitle = json.optString("Subtitle");
        imageUrl = json.optString("ImageUrl");
        actionItems = ActionItem.list(json.optJSONArray("ActionItems"));
        // Link accepts null, so an entry without "Link" still gets a Link with type 0 and page
        // null.
        link = new Link(json.optJSONObject("Link"));
    }

    /** What the entry links to; type 2 is a page, whose cover or image stands in for a missing image. */
    public static class Link implements Serializable {
        private static final long serialVersionUID = 1L;
        public int type;
        public LinkedPage page;

        Link(JSONObject json) {
            if (json != null) {
                type = json.optInt("Type");
                // page is null unless "Page" is present.
                page = json.has("Page") ? new LinkedPage(json.optJSONObject("Page")) : null;
            }
        }
    }

    public static class LinkedPage implements Serializable {
        private static final long serialVersionUID = 1L;
        public LinkedPage cover;
        public String imageUrl;

        LinkedPage(JSONObject json) {
            imageUrl = json.optString("ImageUrl");
            // A cover is itself a LinkedPage, so covers nest as deep as the JSON does.
            cover = json.has("Cover") ? new LinkedPage(json.optJSONObject("Cover")) : null;
        }
    }
}
