package unnamed;

import android.view.View;

/** A tap on the right count of a person page runs its action. */
final class PersonRightStatListener implements View.OnClickListener {
    private final PersonDetailUpdater updater;
    private final PersonProfile profile;

    PersonRightStatListener(PersonDetailUpdater updater, PersonProfile profile) {
        this.updater = updater;
        this.profile = profile;
    }

    /**
     * profile.rightStat is never null, since PersonProfile always builds it, but its action may
     * be.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(updater.activity, profile.rightStat.action, null);
    }
}
