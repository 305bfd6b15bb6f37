/*
 * Refresh row handler: forwards the click to refresh on the bar's menu listener, and does nothing
 * when the bar has no listener set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.BaseMenuBar;

final class MenuRefreshClickListener implements View.OnClickListener {
	private MenuAdapter	adapter;

	MenuRefreshClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if ( BaseMenuBar.menuListenerOf(adapter.bar) != null ) {
			BaseMenuBar.menuListenerOf(adapter.bar).refresh();
		}
	}
}
