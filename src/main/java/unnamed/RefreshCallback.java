/*
 * Load-more callback that, when triggered, reloads the whole grid view instead of fetching a next
 * page.
 */
package unnamed;

import cn.zhui.client2441821.view.CListGridImgTxtView;

public final class RefreshCallback implements LoadMoreCallback {
	private CListGridImgTxtView	view;

	public RefreshCallback(final CListGridImgTxtView owner) {
		this.view = owner;
	}

	@Override
	public final void onLoadMore() {
		CListGridImgTxtView.reload(view);
	}
}
