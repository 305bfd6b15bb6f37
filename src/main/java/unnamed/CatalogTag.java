/*
 * Turns a JSON array of objects into value/label option pairs; a missing "Value" or "Label" key
 * becomes an empty string through optString.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An option of a form field: the value sent and the label shown. */
public class CatalogTag implements Serializable {
    private static final long serialVersionUID = 1L;
    public String value;
    public String label;

    public CatalogTag(JSONObject json) {
        value = json.optString("Value");
        label = json.optString("Label");
    }

    public static ArrayList<CatalogTag> list(JSONArray array) {
        ArrayList<CatalogTag> tags = new ArrayList<CatalogTag>();
        // A null array yields an empty list, because the null check is part of the loop condition.
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(new CatalogTag(array.optJSONObject(i)));
        }
        return tags;
    }
}
