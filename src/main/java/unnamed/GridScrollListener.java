package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2441821.view.CListGridImgTxtView;

/**
 * Loads more pages when the grid is scrolled to its end.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView	view;

	public GridScrollListener(CListGridImgTxtView owner) {
		view = owner;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int
		visibleItemCount, int totalItemCount)
	{
		/* Load the next page once the end of the list is reached */
		if ( (visibleItemCount < totalItemCount) &&
			((firstVisibleItem + visibleItemCount) == totalItemCount) &&
			(firstVisibleItem != CListGridImgTxtView.lastFirstVisibleOf(this.view)) &&
			(CListGridImgTxtView.currentPageOf(this.view) < CListGridImgTxtView.pageCountOf(this.view)) &&
			!CListGridImgTxtView.isLoading(this.view) )
		{
			CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
			// Not a refresh, so the loaded page is appended instead of replacing the list.
			CListGridImgTxtView.setRefreshing(this.view, false);

			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.loadingDialogOf(this.view).show();

			// The loading state is set before the loader starts, or a fast scroll could start two
			// loads.
			CListGridImgTxtView.setLoading(this.view, true);
			Thread thread = new Thread(CListGridImgTxtView.loaderOf(this.view));
			thread.start();
		}
	}
}
