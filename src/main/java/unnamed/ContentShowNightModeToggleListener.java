/*
 * Handles the menu item that toggles the NightMode flag in the "htmlshow" preferences. It retitles
 * the item to name the mode that the next tap would switch to, then reloads the content from page
 * 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowNightModeToggleListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;
  
  public ContentShowNightModeToggleListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // A missing key counts as day mode, so the first tap turns night mode on.
    boolean nightMode = !localSharedPreferences.getBoolean("NightMode", false);
    localEditor.putBoolean("NightMode", nightMode);
    // The flag is committed before the reload thread starts, so the load sees the new value.
    localEditor.commit();
    paramMenuItem.setTitle(nightMode ? this.contentView.context.getString(R.string.content_day_mode) : this.contentView.context.getString(R.string.content_night_mode));
    // Page 1 makes the load task rebuild the whole content instead of appending a page.
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
