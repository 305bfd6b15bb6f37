package unnamed;

import android.view.View;

/** A tap on a row of a person page runs the row's action. */
final class PersonItemClickListener implements View.OnClickListener {
    /**
     * Kept only to reach the adapter's activity when the row is tapped.
     */
    private final PersonDetailAdapter adapter;
    private final PersonItem item;

    PersonItemClickListener(PersonDetailAdapter adapter, PersonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * item.action is read at tap time and goes to the dispatcher with no extra data.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(adapter.activity, item.action, null);
    }
}
