package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a page. */
public interface PageTouchCallback {
    /**
     * Gets each MotionEvent, so moves and lifts arrive as well as downs.
     */
    void onPageTouch(MotionEvent event);
}
