package unnamed;

import android.app.Activity;

/** A screen and the action it shows. */
public class ActionHost {
    public final Activity activity;
    public final ActionItem item;

    public ActionHost(Activity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }
}
