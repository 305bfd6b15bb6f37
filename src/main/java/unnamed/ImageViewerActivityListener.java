/*
 * Dialog button handler that opens ImageViewerActivity from the given activity with the stored
 * source id in the SourceID extra; the pressed button and the dialog are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.ImageViewerActivity;

final class ImageViewerActivityListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerActivityListener(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.sourceId = paramString;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(intent);
  }
}
