package unnamed;

import android.view.View;

/** A tap on the left count of a person page runs its action. */
final class PersonLeftStatListener implements View.OnClickListener {
    private final PersonDetailUpdater updater;
    private final PersonProfile profile;

    PersonLeftStatListener(PersonDetailUpdater updater, PersonProfile profile) {
        this.updater = updater;
        this.profile = profile;
    }

    /**
     * profile.leftStat is never null, since PersonProfile always builds it, but its action may be.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(updater.activity, profile.leftStat.action, null);
    }
}
