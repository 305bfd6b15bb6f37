package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks a row of a person page pressed while it is touched; the click still goes through. */
final class PersonItemTouchListener implements View.OnTouchListener {
    /**
     * The adapter argument is ignored; nothing is kept.
     */
    PersonItemTouchListener(PersonDetailAdapter adapter) {
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN sets pressed; move, up and cancel all clear it.
        view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}
