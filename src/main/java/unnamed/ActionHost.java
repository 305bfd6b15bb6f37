/*
 * Meant to run on a worker thread. It requests the url, parses the answer's status, and posts
 * ReturnDialogRunnable with this host and the result to the given handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONObject;

/** Sends an action's request off the UI thread and shows the answer through ReturnDialogRunnable. */
public final class ActionHost implements Runnable {
    final Activity activity;
    final ActionItem item;
    private final String url;
    private final Handler handler;

    public ActionHost(Activity activity, ActionItem item, String url, Handler handler) {
        this.activity = activity;
        this.item = item;
        this.url = url;
        this.handler = handler;
    }

    public void run() {
        ActionDialogInfo info;
        try {
            // No exception escapes run. Any failure becomes a failed status whose message is the
            // exception's message, or "null" when it has none.
            info = ActionDialogInfo.of(HttpHelper.request(activity, url, 0, true, false));
        } catch (Exception e) {
            info = new ActionDialogInfo((JSONObject) null);
            info.message = String.valueOf(e.getMessage());
        }
        handler.post(new ReturnDialogRunnable(this, new ResultHolder(info)));
    }
}
