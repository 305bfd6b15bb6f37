package unnamed;

import android.view.View;

/** A tap on the middle count of a person page runs its action. */
final class PersonMiddleStatListener implements View.OnClickListener {
    private final PersonDetailUpdater updater;
    private final PersonProfile profile;

    PersonMiddleStatListener(PersonDetailUpdater updater, PersonProfile profile) {
        this.updater = updater;
        this.profile = profile;
    }

    /**
     * profile.middleStat is never null, since PersonProfile always builds it, but its action may
     * be.
     */
    public void onClick(View view) {
        ActionDispatcher.dispatch(updater.activity, profile.middleStat.action, null);
    }
}
