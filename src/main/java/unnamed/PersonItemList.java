package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The rows of a person page and the action of its "more" row (null: no "more"). */
public class PersonItemList {
    public ArrayList<PersonItem> items = new ArrayList<PersonItem>();
    public ActionItem moreAction;

    public PersonItemList(JSONObject json) {
        // A missing or non-array "Items" leaves the list empty rather than failing.
        JSONArray rows = json.optJSONArray("Items");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            items.add(new PersonItem(rows.optJSONObject(i)));
        }
        // Read after the rows, from the same object, under the key "MoreAction".
        moreAction = PersonDetailInfo.action(json, "MoreAction");
    }
}
