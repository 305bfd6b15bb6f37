package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of a content page: its HTML, the targets of its action links and where it came from. */
public class ContentShowInfo {
    public ActionDialogInfo status;
    public String title;
    public String html;
    public int pageCount;
    public String webUrl;
    public String orgUrl;
    public ArrayList<ActionItem> actions;

    public ContentShowInfo(JSONObject json) {
        status = ActionDialogInfo.of(json);
        title = json.optString("Title");
        html = json.optString("Html");
        // A missing PageCount counts as one page.
        pageCount = json.optInt("PageCount", 1);
        // WebUrl stays null when absent, while the other strings default to "".
        webUrl = json.optString("WebUrl", null);
        orgUrl = json.optString("OrgUrl");
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }
}
