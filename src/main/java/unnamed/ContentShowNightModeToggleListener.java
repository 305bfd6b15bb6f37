package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Switches NightMode and reloads from page 1 so the new mode is applied.
 */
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
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    boolean bool1 = localSharedPreferences.getBoolean("NightMode", false);
    boolean bool2 = !bool1;
    localEditor.putBoolean("NightMode", bool2);
    localEditor.commit();
    paramMenuItem.setTitle(bool2 ? this.contentView.context.getString(2131165330) : this.contentView.context.getString(2131165331));
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
