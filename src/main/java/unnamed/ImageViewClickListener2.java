package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.view.ActionView;

/**
 * Opens the image viewer activity for this item, passing its source id under the "SourceID" extra.
 */
public final class ImageViewClickListener2 implements View.OnClickListener {
	private ActionView		view;
	private ItemData		info;

	public ImageViewClickListener2(final ActionView view, final ItemData info) {
		this.view = view;
		this.info = info;
	}

	public final void onClick(View v) {
		Intent mi = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		mi.putExtra("SourceID", info.sourceId);
		ActionView.getActivity(view).startActivity(mi);
	}
}
