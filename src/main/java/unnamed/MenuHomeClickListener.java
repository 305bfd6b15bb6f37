/*
 * Home row handler: toggles the menu bar, then starts the main activity with CLEAR_TOP and
 * SINGLE_TOP. As a result, activities above an existing main instance are cleared and that
 * instance is reused.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.main;

final class MenuHomeClickListener implements View.OnClickListener {
	private MenuAdapter	adapter;

	MenuHomeClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.bar.toggle();

		Intent ni = new Intent(adapter.activity, main.class);
		ni.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ni.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(ni);
	}
}
