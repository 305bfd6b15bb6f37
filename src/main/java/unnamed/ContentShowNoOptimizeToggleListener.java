/*
 * Handles the menu item that toggles the NoOptimize flag in the "htmlshow" preferences between 0
 * and 1. It retitles the item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowNoOptimizeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;
  
  public ContentShowNoOptimizeToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // A missing key counts as 0, so the first tap stores 1; (x + 1) % 2 alternates 0, 1, 0.
    int noOptimize = (localSharedPreferences.getInt("NoOptimize", 0) + 1) % 2;
    localEditor.putInt("NoOptimize", noOptimize);
    localEditor.commit();
    // With 0 the item offers the original view, and with 1 it offers the optimized one.
    paramMenuItem.setTitle(noOptimize == 0 ? this.contentView.context.getString(R.string.content_original) : this.contentView.context.getString(R.string.content_optimized));
    this.contentView.CurrentPage = 1;
    // The commit above runs before this thread starts, so the load reads the stored flag.
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
