package unnamed;

import org.json.JSONObject;

/** The answer of a form upload. */
public class UploadResponse {
    public ActionDialogInfo status;

    public UploadResponse(JSONObject json) {
        // Only the status is read; other fields of the answer are ignored.
        status = ActionDialogInfo.of(json);
    }
}
