/*
 * Builds and shows an alert dialog from a prepared builder when run, so the dialog can be posted
 * as a Runnable; the view argument is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowDialogRunnable
  implements Runnable
{
  private AlertDialog.Builder builder;
  
  public ContentShowDialogRunnable(ContentShowView paramContentShowView, AlertDialog.Builder paramBuilder)
  {
    this.builder = paramBuilder;
  }
  
  @Override
  public final void run()
  {
    this.builder.create().show();
  }
}
