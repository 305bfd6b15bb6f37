package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A passport answer: its status and the login string the server gave. */
public class ApiResult {
    public ActionDialogInfo status;
    public String loginStr;

    /**
     * Throws JSONException when json is not an object. A missing LoginStr gives "".
     */
    public ApiResult(String json) throws JSONException {
        JSONObject answer = new JSONObject(json);
        status = ActionDialogInfo.of(answer);
        loginStr = answer.optString("LoginStr");
    }
}
