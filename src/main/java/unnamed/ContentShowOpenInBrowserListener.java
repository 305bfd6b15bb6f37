/*
 * Handles the menu item that opens the content view's web URL in an external app through an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowOpenInBrowserListener
  implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;
  
  public ContentShowOpenInBrowserListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    // When no web URL is set, nothing happens; the handler still returns false.
    if (this.contentView.webUrl != null)
    {
      // ACTION_VIEW with an http URI lets the system choose an app, usually a browser, to show the
      // page.
      Intent localIntent = new Intent(Intent.ACTION_VIEW);
      localIntent.setData(Uri.parse(this.contentView.webUrl));
      this.contentView.context.startActivity(localIntent);
    }
    return false;
  }
}
