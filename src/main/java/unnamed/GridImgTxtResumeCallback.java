package unnamed;

import cn.zhui.client2441821.view.CListGridImgTxtView;

/**
 * On resume, gives the adapter the owner's current list.
 */
public final class GridImgTxtResumeCallback implements ActionCallback2 {

	private CListGridImgTxtView	view;

	public GridImgTxtResumeCallback(final CListGridImgTxtView owner) {
		this.view = owner;
	}

	@Override
	public final void onAction() {
		// Hands the owner's list over again, so the grid shows changes made while paused.
		CListGridImgTxtView.adapterOf(view).setItems(CListGridImgTxtView.itemsOf(view));
	}
}
