package unnamed;

import org.json.JSONObject;

/**
 * The answer of the WeShop phone login: its status, the shop token and the ids of the user's lists
 * "my dynamics" and "my fans".
 */
public class LoginResult {
    public ActionDialogInfo status;
    public String token;
    public String dynamicListId;
    public String fansListId;

    /**
     * Absent keys give "", so an empty token means none was sent.
     */
    public LoginResult(JSONObject answer) {
        status = ActionDialogInfo.of(answer);
        token = answer.optString("Token");
        dynamicListId = answer.optString("DynamicListId");
        fansListId = answer.optString("FansListId");
    }
}
