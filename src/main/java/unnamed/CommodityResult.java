/*
 * Parses a commodity or shop detail answer into its status and a nested info.content that holds
 * the text fields, image URLs, people and actions.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A commodity or shop detail page: "Title", "Price", "Description", "Images" (URLs), "People"
 *  and "Actions" (cart, buy, shop detail...). */
public class CommodityResult {
    public ActionDialogInfo status;
    /**
     * Info wraps the single Content; both are created with the result, so info.content is never
     * null.
     */
    public Info info = new Info();

    public CommodityResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        Content c = info.content;
        c.title = json.optString("Title");
        c.price = json.optString("Price");
        c.description = json.optString("Description");
        JSONArray images = json.optJSONArray("Images");
        // Each of the two loops stops at once when its array is absent, leaving the pre-made empty
        // list.
        for (int i = 0; images != null && i < images.length(); i++) {
            c.images.add(images.optString(i));
        }
        JSONArray people = json.optJSONArray("People");
        for (int i = 0; people != null && i < people.length(); i++) {
            c.people.add(new PersonInfo(people.optJSONObject(i)));
        }
        // Unlike images and people, actions is not created in Content; it is assigned here from
        // ActionItem.list.
        c.actions = ActionItem.list(json.optJSONArray("Actions"));
    }

    public static class Info {
        public Content content = new Content();
    }

    public static class Content {
        public String title;
        public String price;
        public String description;
        public ArrayList<String> images = new ArrayList<String>();
        public ArrayList<PersonInfo> people = new ArrayList<PersonInfo>();
        public ArrayList<ActionItem> actions;
    }
}
