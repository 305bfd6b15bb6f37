package unnamed;

import android.view.View;

/** A tap on the secondary button of a person page runs its action. */
final class PersonSecondaryButtonListener implements View.OnClickListener {
    private final PersonDetailUpdater updater;
    private final PersonButton button;

    PersonSecondaryButtonListener(PersonDetailUpdater updater, PersonButton button) {
        this.updater = updater;
        this.button = button;
    }

    /**
     * button.action is read at tap time and passed with no extra data.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(updater.activity, button.action, null);
    }
}
