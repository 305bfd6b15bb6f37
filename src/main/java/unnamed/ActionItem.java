package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action of the platform: an entry, row, menu item or link. ActionDispatcher runs it by actionType.
 * On the wire each field is keyed by its name with a capital first letter.
 */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int actionType;
    public int actionId;
    public int zid;
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public boolean isDefault;
    /**
     * True both here and when "KeepHistory" is absent; every other field defaults to 0, false or
     * "".
     */
    public boolean keepHistory = true;
    public int uiType;
    public int uiControl;
    public String requestUrl = "";
    public String prefix = "";
    public int mode;
    public boolean useFormUpload;
    public String extraParams = "";
    public int displayMode;
    public boolean selected;

    public ActionItem() {
    }

    /**
     * An item holding only a URL opens as a module page.
     */
    public ActionItem(ModuleUrl url) {
        this.requestUrl = url.url;
        this.actionType = ActionDispatcher.MODULE_PAGE;
    }

    public ActionItem(JSONObject json) {
        actionType = json.optInt("ActionType");
        actionId = json.optInt("ActionId");
        zid = json.optInt("Zid");
        sourceId = json.optString("SourceId");
        actionParam = json.optString("ActionParam");
        title = json.optString("Title");
        iconUrl = json.optString("IconUrl");
        isDefault = json.optBoolean("IsDefault");
        keepHistory = json.optBoolean("KeepHistory", true);
        uiType = json.optInt("UiType");
        uiControl = json.optInt("UiControl");
        requestUrl = json.optString("RequestUrl");
        prefix = json.optString("Prefix");
        mode = json.optInt("Mode");
        useFormUpload = json.optBoolean("UseFormUpload");
        extraParams = json.optString("ExtraParams");
        displayMode = json.optInt("DisplayMode");
        selected = json.optBoolean("Selected");
    }

    /** The items of a JSON array, or an empty list when the array is missing. */
    public static ArrayList<ActionItem> list(JSONArray array) {
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // A non-object element comes in as null, and the constructor then throws.
            items.add(new ActionItem(array.optJSONObject(i)));
        }
        return items;
    }

    /** This item on the wire, as the server sends it. */
    public String toJson() {
        // Only these eight keys are written. An item read back from this keeps the defaults for
        // the rest, KeepHistory true among them.
        try {
            return new JSONObject().put("ActionType", actionType).put("ActionId", actionId).put("Zid", zid)
                    .put("SourceId", sourceId).put("ActionParam", actionParam).put("Title", title)
                    .put("IconUrl", iconUrl).put("RequestUrl", requestUrl).toString();
        } catch (org.json.JSONException e) {
            // Returns an empty object rather than failing.
            return "{}";
        }
    }
}
