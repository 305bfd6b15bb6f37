/*
 * Parses a group of actions from JSON, an integer "Id" plus its "Items" read through
 * ActionItem.list, and builds lists of such groups from an array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A numbered group of actions that a link "actiongroup:<id>" runs. */
public class ActionGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public ArrayList<ActionItem> items;

    public ActionGroup(JSONObject json) {
        // A missing "Id" reads as 0 and missing "Items" as an empty list.
        id = json.optInt("Id");
        items = ActionItem.list(json.optJSONArray("Items"));
    }

    /**
     * A null array gives an empty list; otherwise groups keep the array's order.
     */
    public static ArrayList<ActionGroup> list(JSONArray array) {
        ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new ActionGroup(array.optJSONObject(i)));
        }
        return groups;
    }
}
