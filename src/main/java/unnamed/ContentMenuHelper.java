/*
 * Gives a content view its menu and rebuilds it. The menu is stored on the view first, then
 * reloaded with a flag that is true only when OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2441821.view.ContentShowView;

public class ContentMenuHelper
{
	public final ContentShowView contentView;
	public ContentMenuHelper(ContentShowView contentShowView)
	{
		this.contentView=contentShowView;
	}
	public void updateMenu(Menu menu)
	{
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
