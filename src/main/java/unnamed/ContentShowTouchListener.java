/*
 * Handles touches on the content area. Unless the action's display mode is 1, it hides the toolbar
 * and shows the menu and back controls. It records the x positions at touch-down and during moves
 * on the content view, and lets the outer layout take touches only for a rightward drag while the
 * page sits at its left edge.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowTouchListener
  implements View.OnTouchListener
{
  private ActionItem actionItem;
  private ContentShowView contentView;
  
  public ContentShowTouchListener(ContentShowView paramContentShowView, ActionItem paramActionItem)
  {
    this.contentView = paramContentShowView;
    this.actionItem = paramActionItem;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (this.actionItem.displayMode != 1)
    {
      this.contentView.toolbar.setVisibility(View.GONE);
      this.contentView.menu.setVisibility(View.VISIBLE);
      this.contentView.goback.setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_UP: 
      // Both up and down give the view focus if it lacks it.
      if (!view.hasFocus()) {
        view.requestFocus();
      }
      break;
    case MotionEvent.ACTION_DOWN: 
      this.contentView.x1 = event.getX();
      if (!view.hasFocus()) {
        view.requestFocus();
      }
      break;
    case MotionEvent.ACTION_MOVE: 
      // Example: x1 = 200 at down and x2 = 260 now gives 200 − 260 = −60 < 0, which is a rightward
      // move.
      this.contentView.x2 = event.getX();
      // The outer layout may only take the swipe when the page is scrolled fully left and the finger moves right
      if ((view.getScrollX() == 0) && (this.contentView.x1 - this.contentView.x2 < 0.0F)) {
        this.contentView.context.mainLayout.setTouchable(true);
      } else {
        this.contentView.context.mainLayout.setTouchable(false);
      }
      break;
    }
    // Returning false never consumes the event, so the view's own scrolling and clicks still run.
    return false;
  }
}
