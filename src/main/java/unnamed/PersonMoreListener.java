package unnamed;

import android.view.View;

/** A tap on the "more" row of a person page runs its action. */
final class PersonMoreListener implements View.OnClickListener {
    private final PersonDetailUpdater updater;
    private final PersonItemList list;

    PersonMoreListener(PersonDetailUpdater updater, PersonItemList list) {
        this.updater = updater;
        this.list = list;
    }

    /**
     * moreAction is read at tap time and may be null; it is passed on unchecked.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(updater.activity, list.moreAction, null);
    }
}
