/*
 * Parses the cart answer: the status, its lines through Item.list, the total as text and the
 * action list. WsOrderInfo reads its order lines with the same Item.list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The cart's items ("Items") with their total ("Total"), and its actions (order confirm). */
public class ShopCartListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public ArrayList<Item> items = new ArrayList<Item>();
    public String total;
    public ArrayList<ActionItem> actions;

    public ShopCartListResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // Replaces the empty list made at the field; Item.list itself returns an empty list when
        // "Items" is missing.
        items = Item.list(json.optJSONArray("Items"));
        total = json.optString("Total");
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }

    /** One line of a cart or order: a product, its price and count. */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String price;
        public int count;
        public String imageUrl;

        /**
         * Builds one Item per array entry, using empty strings and count 0 for missing keys; a
         * null array gives an empty list.
         */
        static ArrayList<Item> list(JSONArray array) {
            ArrayList<Item> items = new ArrayList<Item>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Item item = new Item();
                item.title = json.optString("Title");
                item.price = json.optString("Price");
                item.count = json.optInt("Count");
                item.imageUrl = json.optString("ImageUrl");
                items.add(item);
            }
            return items;
        }
    }
}
