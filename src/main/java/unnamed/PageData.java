package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A loaded module page: its status, its module (the blocks to build) and its actions and groups. */
public class PageData implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public Module config;
    public ArrayList<ActionItem> actions;
    public ArrayList<ActionGroup> groups;
    /** How the app starts: "native", "html" (HtmlModeActivity) or "phonegap" (PhoneGap at startUrl). */
    public String startMode;
    public String startUrl;

    public PageData(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONObject module = json.optJSONObject("Config");
        config = new Module(module == null ? new JSONObject() : module);
        actions = ActionItem.list(json.optJSONArray("Actions"));
        groups = ActionGroup.list(json.optJSONArray("Groups"));
        startMode = json.optString("StartMode", "native");
        startUrl = json.optString("StartUrl");
    }
}
