package unnamed;

import android.view.View;

/** Back entry: closes the menu and the screen. */
final class MenuBackClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuBackClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The menu is toggled shut first, then the whole screen finishes.
        adapter.bar.toggle();
        adapter.activity.finish();
    }
}
