package unnamed;

import org.json.JSONObject;

/** The answer to a sent message. */
public class MessageSendResponse {
    public ActionDialogInfo status;

    public MessageSendResponse(JSONObject json) {
        // Only the status is read from the answer.
        status = ActionDialogInfo.of(json);
    }
}
