package unnamed;

import android.view.View;

/** Option menu "Check update": asks the server off the UI thread. */
final class UpdateClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The network check runs on its own thread so the UI thread never waits on it.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
