/*
 * Handles the back button for the content view: it steps back through the view's history while it
 * holds more than one entry, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowBackClickListener
  implements View.OnClickListener
{
  private ContentShowView contentView;
  
  public ContentShowBackClickListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // A single remaining entry is never popped; the activity closes instead.
    if (this.contentView.historyback.size() > 1) {
      this.contentView.back();
    } else {
      this.contentView.context.finish();
    }
  }
}
