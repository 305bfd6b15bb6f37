package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserRegAuto: the new account of this device. */
public class RegisterResult {
    public ActionDialogInfo status;
    public String loginString;
    public String username;
    public String password;

    /**
     * Missing keys read as "", never null.
     */
    public RegisterResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        loginString = json.optString("LoginString");
        username = json.optString("Username");
        password = json.optString("Password");
    }
}
