/*
 * Handles the menu item that flips the ShowImg preference in the "htmlshow" preferences between 1
 * and 0. It retitles the item to offer the opposite choice, then reloads the content from page 1
 * on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowImageToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;
  
  public ContentShowImageToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // A missing key counts as 1, so the first tap stores 0; (x + 1) % 2 then alternates 1, 0, 1.
    int showImg = (localSharedPreferences.getInt("ShowImg", 1) + 1) % 2;
    localEditor.putInt("ShowImg", showImg);
    localEditor.commit();
    paramMenuItem.setTitle(showImg == 0 ? this.contentView.context.getString(R.string.content_show_images) : this.contentView.context.getString(R.string.content_hide_images));
    // Resetting to page 1 makes the load task start a fresh page buffer.
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    // Returning false lets the menu's normal handling run as well.
    return false;
  }
}
