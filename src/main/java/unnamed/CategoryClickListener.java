/*
 * Click handler for a category row. It records the row's item as the grid's current category, then
 * asks the grid to reload for it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListGridView;

final class CategoryClickListener implements android.view.View.OnClickListener
{
	private CategoryListAdapter adapter;
	private ActionItem item;
	
	CategoryClickListener(CategoryListAdapter clsadp, ActionItem c)
	{
		adapter = clsadp;
		item = c;
	}
	
	public final void onClick(View view)
	{
	    CListGridView.setCurrentCategory(adapter.gridView, item);
	    CListGridView.reloadCategory(adapter.gridView);
	}
}
