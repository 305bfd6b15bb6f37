package unnamed;

import android.view.View;

/** An action row: closes the menu and runs the row's action. */
final class MenuActionClickListener implements View.OnClickListener {
    private MenuAdapter adapter;
    private ActionItem item;

    MenuActionClickListener(MenuAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // Toggling closes the open menu before the row's action is dispatched.
        adapter.bar.toggle();
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
