package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Offers the three text sizes, with the stored one selected.
 */
public final class ContentShowTextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentView;
  
  public ContentShowTextSizeMenuListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    int i = this.contentView.context.getSharedPreferences("htmlshow", 0).getInt("txtSize", android.R.style.TextAppearance_Small);
    // Small maps to 0 and Medium to 1; any other stored value maps to 2.
    int j = i == android.R.style.TextAppearance_Small ? 0 : i == android.R.style.TextAppearance_Medium ? 1 : 2;
    this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(2130837662).setTitle(2131165315).setSingleChoiceItems(new CharSequence[] { this.contentView.context.getString(2131165208), this.contentView.context.getString(2131165209), this.contentView.context.getString(2131165210) }, j, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
