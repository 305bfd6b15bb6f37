/*
 * Parses the shop user's profile answer: the common status, the name, the mobile number, the
 * avatar URL and the actions built by ActionItem.list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The shop user's info: "Name", "Mobile", "ImageUrl", and "Actions" (addresses...). */
public class LoadResult2 implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public String name;
    public String mobile;
    public String imageUrl;
    public ArrayList<ActionItem> actions;

    public LoadResult2(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // Absent text fields become empty strings rather than null.
        name = json.optString("Name");
        mobile = json.optString("Mobile");
        imageUrl = json.optString("ImageUrl");
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }
}
