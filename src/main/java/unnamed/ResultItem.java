/*
 * Parses one list row from JSON: plain texts and actions at the top, an optional TopParam for the
 * card style, and a Detail holding a map place, a shop, a coupon and a product. The private helper
 * of turns a missing or non-object value into an empty JSONObject. Because of this, every nested
 * record except TopParam is built even when the server leaves it out, and its fields are empty
 * strings and false. All classes are Serializable with serialVersionUID 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A row of a list: image, title, description, actions and the details of its kind. */
public class ResultItem implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These empty defaults are overwritten in the constructor. optString also yields an empty
     * string for a missing key, so the three texts are never null.
     */
    public String imageUrl = "";
    public String title = "";
    public String description = "";
    public ArrayList<ActionItem> actions;
    public TopParam topParam;
    public Detail detail;

    public ResultItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        description = json.optString("Description");
        actions = ActionItem.list(json.optJSONArray("Actions"));
        JSONObject top = json.optJSONObject("TopParam");
        // Unlike Detail, topParam stays null when "TopParam" is missing, so readers must check it
        // before reading mode.
        if (top != null) {
            topParam = new TopParam(top);
        }
        // The argument may be null here; Detail passes it on to of, which accepts a null parent
        // and returns empty objects.
        detail = new Detail(json.optJSONObject("Detail"));
    }

    /**
     * Returns the object under key, or a new empty object when json is null or the value is absent
     * or not an object. Example: for {"Shop":"x"} and key "Shop" the value is a string, so an
     * empty object is returned and every Shop field becomes "".
     */
    private static JSONObject of(JSONObject json, String key) {
        JSONObject value = json == null ? null : json.optJSONObject(key);
        return value == null ? new JSONObject() : value;
    }

    /** The card style of a gallery row: mode 1 is a product card. */
    public static class TopParam implements Serializable {
        private static final long serialVersionUID = 1L;
        public int mode;
        public TopContent content;

        TopParam(JSONObject json) {
            mode = json.optInt("Mode");
            // Content is read through of, so content is never null even when "Content" is missing.
            content = new TopContent(of(json, "Content"));
        }
    }

    public static class TopContent implements Serializable {
        private static final long serialVersionUID = 1L;
        public String image, text, price, marketPrice;

        TopContent(JSONObject json) {
            image = json.optString("Image");
            text = json.optString("Text");
            price = json.optString("Price");
            marketPrice = json.optString("MarketPrice");
        }
    }

    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        public MapItem mapItem;
        public Shop shop;
        public Coupon coupon;
        public Product product;

        Detail(JSONObject json) {
            mapItem = new MapItem(of(json, "MapItem"));
            shop = new Shop(of(json, "Shop"));
            coupon = new Coupon(of(json, "Coupon"));
            product = new Product(of(json, "Product"));
        }
    }

    /** A place on the map; also the card that MapCardActivity shows. */
    public static class MapItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String latitude, longitude, title, name, distance, address, phone, location;

        MapItem(JSONObject json) {
            latitude = json.optString("Latitude");
            longitude = json.optString("Longitude");
            title = json.optString("Title");
            name = json.optString("Name");
            distance = json.optString("Distance");
            address = json.optString("Address");
            phone = json.optString("Phone");
            // location joins the two coordinate strings with a comma. For example, Latitude "31.2"
            // and Longitude "121.5" give "31.2,121.5", and when both are missing the result is
            // ",".
            location = latitude + "," + longitude;
        }
    }

    public static class Shop implements Serializable {
        private static final long serialVersionUID = 1L;
        public String imageUrl, name, info;

        Shop(JSONObject json) {
            imageUrl = json.optString("ImageUrl");
            name = json.optString("Name");
            info = json.optString("Info");
        }
    }

    public static class Coupon implements Serializable {
        private static final long serialVersionUID = 1L;
        public String iconUrl, title, content, imageUrl;

        Coupon(JSONObject json) {
            iconUrl = json.optString("IconUrl");
            title = json.optString("Title");
            content = json.optString("Content");
            imageUrl = json.optString("ImageUrl");
        }
    }

    public static class Product implements Serializable {
        private static final long serialVersionUID = 1L;
        public String imageUrl, name, summary, note;
        public boolean marked;

        Product(JSONObject json) {
            imageUrl = json.optString("ImageUrl");
            name = json.optString("Name");
            summary = json.optString("Summary");
            note = json.optString("Note");
            // marked is false when "Marked" is missing.
            marked = json.optBoolean("Marked");
        }
    }
}
