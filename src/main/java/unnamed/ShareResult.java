package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** A form list from the server (a share form among them), with its status. */
public class ShareResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public String json;

    public ShareResult(String json) throws JSONException {
        this.json = json;
        this.status = ActionDialogInfo.of(new JSONObject(json));
    }
}
