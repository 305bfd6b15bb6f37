package unnamed;

import android.content.Intent;

/** Receives the activity results of the BaseActivity it is registered with. */
public interface ActivityResultListener {
    /**
     * Gets the codes as passed, e.g. request code 60234 from ActionDispatcher's mode 1.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
