package unnamed;

import android.os.Bundle;

/** Writes a view's state into the BaseActivity's saved-state Bundle. */
public interface SaveStateCallback {
    /**
     * The caller owns outState; implementations add entries to it.
     */
    void saveState(Bundle outState);
}
