/*
 * Tapping a grid cell restarts the grid from page 1 with the cell's action parameter. It marks the
 * grid as loading, shows its loading dialog and runs its load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListGridView;

final class GridItemClickListener implements android.view.View.OnClickListener
{
	private GridItemAdapter adapter;
	private GridItem item;
	
	GridItemClickListener(GridItemAdapter gdadp, GridItem gditem)
	{
		adapter = gdadp;
		item = gditem;
	}
	
	public final void onClick(View view)
	{
		CListGridView.setPageIndex(adapter.gridView, 1);
	    CListGridView.getRequestItem(adapter.gridView).actionParam = item.actionParam;
	    CListGridView.setLoading(adapter.gridView, true);
	    CListGridView.getLoadingDialog(adapter.gridView).show();
	    Thread thread = new Thread(CListGridView.getLoadRunnable(adapter.gridView));
	    thread.start();
	}
}
