package unnamed;

import cn.zhui.client2441821.view.CListGridImgTxtView;

/**
 * After more items load, gives the adapter the owner's current list.
 */
public final class LoadMoreCallback2 implements ActionCallback2 {

	private CListGridImgTxtView	view;

	public LoadMoreCallback2(final CListGridImgTxtView owner) {
		this.view = owner;
	}

	@Override
	public final void onAction() {
		CListGridImgTxtView.adapterOf(view).setItems(CListGridImgTxtView.itemsOf(view));
	}
}
