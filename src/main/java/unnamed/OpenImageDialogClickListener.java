/*
 * On click, starts ImageViewDialogActivity from the action view's activity, passing the item's
 * source id under the SourceID extra. The item's other fields are not sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.view.ActionView;

public final class OpenImageDialogClickListener implements View.OnClickListener {
	private ActionView		view;
	private ItemData		info;

	public OpenImageDialogClickListener(final ActionView view, final ItemData info) {
		this.view = view;
		this.info = info;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", info.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
