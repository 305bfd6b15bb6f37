package unnamed;

import android.app.Activity;

/** The screen that asks for a login. */
final class LoginPromptHost {
    /**
     * Set once, this is both the dialog's context and the activity whose results are listened to.
     */
    final Activity activity;

    LoginPromptHost(Activity activity) {
        this.activity = activity;
    }
}
