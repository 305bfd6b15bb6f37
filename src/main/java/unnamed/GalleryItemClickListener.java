/*
 * On a gallery image click, switches the owner view to load mode 1 and puts the item's action
 * parameter on the view's action item. It then marks the view refreshing and starts its loader on
 * a new thread behind a new loading dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
	private GalleryImageAdapter	adapter;
	private GridItem		item;

	GalleryItemClickListener(GalleryImageAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGalleryView.setLoadMode(adapter.view, 1);

		CListGalleryView.getActionItem(adapter.view).actionParam = item.actionParam;
		CListGalleryView.setRefreshing(adapter.view, true);

		CListGalleryView.setLoadingDialog(adapter.view, LoadingDialog.create(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.view).show();

		new Thread(CListGalleryView.getLoadRunnable(adapter.view)).start();
	}
}
