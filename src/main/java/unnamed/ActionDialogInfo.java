/*
 * Holds the status block of a server answer: a success flag, a message, follow-up actions and a
 * no-retry flag. The static method of picks the "StatusInfo" object from an answer.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** The status of every server answer: "StatusInfo" {Success, Message, Actions, NoRetry}. */
public class ActionDialogInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean noRetry;

    public ActionDialogInfo(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public ActionDialogInfo(JSONObject json) {
        // A null object keeps the defaults: not successful, empty message, no actions, retry
        // allowed. ActionHost builds its failure status this way, and an answer without
        // "StatusInfo" reads as failed.
        if (json == null) {
            return;
        }
        success = json.optBoolean("Success");
        message = json.optString("Message");
        actions = ActionItem.list(json.optJSONArray("Actions"));
        noRetry = json.optBoolean("NoRetry");
    }

    /** The status of an answer, read from its "StatusInfo". */
    public static ActionDialogInfo of(JSONObject answer) {
        return new ActionDialogInfo(answer.optJSONObject("StatusInfo"));
    }
}
