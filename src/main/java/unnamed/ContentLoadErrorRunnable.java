package unnamed;

import org.json.JSONObject;

/** A content load that threw: its message in the action dialog, with Retry. */
final class ContentLoadErrorRunnable implements Runnable {
    private final ContentShowLoadTask task;
    private final Exception error;

    ContentLoadErrorRunnable(ContentShowLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // A status built without JSON, so it carries only the message set below.
        ActionDialogInfo info = new ActionDialogInfo((JSONObject) null);
        // String.valueOf turns a missing exception message into the text "null".
        info.message = String.valueOf(error.getMessage());
        task.contentView.GetActionDialog(task.contentView.context, info);
    }
}
