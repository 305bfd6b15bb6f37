package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks an option menu row while it is touched; the click still goes to the row's listener. */
final class OptionTouchListener implements View.OnTouchListener {
    private final OptionListAdapter adapter;
    private final int position;

    OptionTouchListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The mark is cleared on both UP and CANCEL, so a drag off the row does not leave it
            // marked.
            view.setBackgroundColor(0x403366cc);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(0);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
