/*
 * Dialog button handler that launches ImageViewerActivity from a plain Context, putting the stored
 * source id in the SourceID extra whichever button was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.ImageViewerActivity;

final class ImageViewerContextListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ImageViewerContextListener(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.sourceId = paramString;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.context, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.context.startActivity(intent);
  }
}
