/*
 * Category title click: sets the clicked item as the owner view's selected item first, then
 * reloads the owner view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListGalleryView;

final class ListItemClickListener implements View.OnClickListener {
	private CListAdapter	adapter;
	private ActionItem	item;

	ListItemClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View w) {
		CListGalleryView.setSelectedItem(adapter.view, item);

		CListGalleryView.reload(adapter.view);
	}
}
