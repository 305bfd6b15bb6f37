package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One field of a form: its key, label, kind, default value, options and, for a catalog, its child field. */
public class ItemData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String key;
    public String title;
    public int itemType;
    public String value;
    public String catalogId;
    public String childKey;
    public String sourceId;
    public int max;
    public ArrayList<CatalogTag> options;

    /**
     * Missing keys give "" for strings and 0 for ItemType and Max.
     */
    public ItemData(JSONObject json) {
        key = json.optString("Key");
        title = json.optString("Title");
        itemType = json.optInt("ItemType");
        value = json.optString("Value");
        catalogId = json.optString("CatalogId");
        childKey = json.optString("ChildKey");
        sourceId = json.optString("SourceId");
        max = json.optInt("Max");
        // A missing "Options" is passed on to CatalogTag.list as null.
        options = CatalogTag.list(json.optJSONArray("Options"));
    }
}
