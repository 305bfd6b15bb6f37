package unnamed;

import android.view.View;

/** Back entry: closes the menu and the screen. */
final class MenuItem101ClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuItem101ClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.bar.toggle();
        adapter.activity.finish();
    }
}
