/*
 * Click listener that runs the first action item of the given share result on the view's activity,
 * passing the extra of the view's current form list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.ActionView;

public final class ActionFirstClickListener implements View.OnClickListener {
	private ActionView view;
	private ShareResult item;

	public ActionFirstClickListener(final ActionView view, final ShareResult item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View view1) {
		ActionView.runAction(view, ActionView.getActivity(view), (ActionItem)item.items.get(0), ActionView.formListOf(view).extra);
	}
}
