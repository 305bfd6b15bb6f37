package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Switches the ShowImg preference, whose default is 1, and reloads from page 1.
 */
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
    SharedPreferences localSharedPreferences = this.contentView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // With no stored value, the first tap gives (1+1)%2 = 0.
    int i = (localSharedPreferences.getInt("ShowImg", 1) + 1) % 2;
    localEditor.putInt("ShowImg", i);
    localEditor.commit();
    paramMenuItem.setTitle(i == 0 ? this.contentView.context.getString(2131165328) : this.contentView.context.getString(2131165329));
    this.contentView.CurrentPage = 1;
    new Thread(this.contentView.loadContent).start();
    return false;
  }
}
