/*
 * Handles the text-size menu item. It opens a single-choice dialog of small, medium and large,
 * with the stored size preselected.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ContentShowView;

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
    // The stored value is a platform text appearance style id; it defaults to
    // TextAppearance_Small.
    int txtSize = this.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    // Maps the style to a dialog index: Small gives 0, Medium gives 1, and any other value gives 2
    // (Large).
    int checked = txtSize == android.R.style.TextAppearance_Small ? 0 : txtSize == android.R.style.TextAppearance_Medium ? 1 : 2;
    // The dialog is kept on the content view, and TextSizeChoiceListener receives this listener to
    // handle the pick.
    this.contentView.dialog = new AlertDialog.Builder(this.contentView.context).setIcon(R.drawable.alert_icon).setTitle(R.string.content_text_size).setSingleChoiceItems(new CharSequence[] { this.contentView.context.getString(R.string.text_small), this.contentView.context.getString(R.string.text_medium), this.contentView.context.getString(R.string.text_large) }, checked, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
