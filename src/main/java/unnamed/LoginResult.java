package unnamed;

import org.json.JSONObject;

/** The answer of the WeShop phone login: its status and the shop token. */
public class LoginResult {
    public ActionDialogInfo status;
    public String token;

    public LoginResult(JSONObject answer) {
        status = ActionDialogInfo.of(answer);
        token = answer.optString("Token");
    }
}
