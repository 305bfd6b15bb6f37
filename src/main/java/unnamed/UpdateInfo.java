package unnamed;

import org.json.JSONObject;

/** The answer of the update check: the newest version, its detail and where to get it. */
public class UpdateInfo {
    public ActionDialogInfo status;
    public String version;
    public String detail;
    public String downloadUrl;

    public UpdateInfo(JSONObject answer) {
        status = ActionDialogInfo.of(answer);
        // Missing fields read as empty strings, never null, through optString.
        version = answer.optString("Version");
        detail = answer.optString("Detail");
        downloadUrl = answer.optString("DownloadUrl");
    }
}
