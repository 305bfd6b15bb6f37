package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.BaseMenuBar;

/** Reload entry: closes the menu and reloads the page with the loading dialog. */
final class MenuReloadClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuReloadClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.bar.toggle();
        // Nothing reloads when the bar has no menu listener, but the menu still closes.
        if (BaseMenuBar.menuListenerOf(adapter.bar) != null) {
            BaseMenuBar.menuListenerOf(adapter.bar).reload();
        }
    }
}
