package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An answer that carries only its status (push token bind, password change). */
public class BindResult {
    public ActionDialogInfo status;

    /**
     * Throws JSONException when json is not a JSON object.
     */
    public BindResult(String json) throws JSONException {
        status = ActionDialogInfo.of(new JSONObject(json));
    }
}
