package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.view.ContentShowView;

/**
 * Shows the navigation controls on touch and decides per move whether the outer main layout may
 * take the gesture.
 */
public final class ContentShowTouchListener
  implements View.OnTouchListener
{
  private ActionItem group;
  private ContentShowView contentView;
  
  public ContentShowTouchListener(ContentShowView paramContentShowView, ActionItem paramActionItem)
  {
    this.contentView = paramContentShowView;
    this.group = paramActionItem;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // In any display mode other than 1, a touch hides the toolbar and shows the menu and back
    // button.
    if (this.group.displayMode != 1)
    {
      this.contentView.toolbar.setVisibility(8);
      this.contentView.menu.setVisibility(0);
      this.contentView.goback.setVisibility(0);
    }
    // Actions 0, 1 and 2 are down, up and move; returning false lets the view handle the touch as
    // well.
    switch (paramMotionEvent.getAction())
    {
    case 1: 
      if (!paramView.hasFocus()) {
        paramView.requestFocus();
      }
      break;
    case 0: 
      // The down position is stored so each move can tell the swipe direction.
      this.contentView.x1 = paramMotionEvent.getX();
      if (!paramView.hasFocus()) {
        paramView.requestFocus();
      }
      break;
    case 2: 
      this.contentView.x2 = paramMotionEvent.getX();
      // The outer layout may only take the swipe when the page is scrolled fully left and the finger moves right
      if ((paramView.getScrollX() == 0) && (this.contentView.x1 - this.contentView.x2 < 0.0F)) {
        this.contentView.context.mainLayout.setTouchable(true);
      } else {
        this.contentView.context.mainLayout.setTouchable(false);
      }
      break;
    }
    return false;
  }
}
