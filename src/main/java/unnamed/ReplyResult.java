package unnamed;

import org.json.JSONObject;

/** The answer to a reply: the stored comment. */
public class ReplyResult {
    public ActionDialogInfo status;
    public CommentItem comment;

    public ReplyResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // A missing "Comment" yields a CommentItem built from an empty object, so comment is never
        // null.
        comment = new CommentItem(json.optJSONObject("Comment") == null ? new JSONObject() : json.optJSONObject("Comment"));
    }
}
