/*
 * Click listener that opens or closes the given menu bar by calling its toggle.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.BaseMenuBar;

public final class MenuToggleClickListener implements View.OnClickListener {
	private BaseMenuBar		bar;

	public MenuToggleClickListener(BaseMenuBar owner) {
		bar = owner;
	}

	public final void onClick(View view) {
		bar.toggle();
	}
}
