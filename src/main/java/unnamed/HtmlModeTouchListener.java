/*
 * Touch handler for a draggable view on the HTML-mode screen, using the last Y, touching and moved
 * flags stored on the activity. A press records the raw Y and resets the flags. A move shifts the
 * view and its side view vertically, clamped to the allowed range. A release without any move acts
 * as a back button: it goes back in the web view history, or asks whether to exit when there is
 * none.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.HtmlModeActivity;
import cn.zhui.client2441821.R;

final class HtmlModeTouchListener implements View.OnTouchListener
{
	final HtmlModeHolder htmlModeOwner;
	
	HtmlModeTouchListener(HtmlModeHolder htmlModeOwner)
	{
		this.htmlModeOwner = htmlModeOwner;
	}
	
	@Override
	public final boolean onTouch(final View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastY(htmlModeOwner.parent.activity, (int) event.getRawY());
				HtmlModeActivity.setTouching(htmlModeOwner.parent.activity, true);
				HtmlModeActivity.setMoved(htmlModeOwner.parent.activity, false);
				break;
			case MotionEvent.ACTION_MOVE:
				// Raw Y is screen-relative, so the offset is not distorted by the view moving
				// under the finger.
				int yOffset = (int) event.getRawY() - HtmlModeActivity.getLastY(htmlModeOwner.parent.activity);
				
				int leftTo = v.getLeft();
				int sideLeft = HtmlModeActivity.getSideView(htmlModeOwner.parent.activity).getLeft();
				int topTo = v.getTop() + yOffset;
				int rightTo = v.getRight();
				int sideRight = HtmlModeActivity.getSideView(htmlModeOwner.parent.activity).getRight();
				int bottomTo = v.getBottom() + yOffset;
				
				// A move is applied only when the offset exceeds 5 pixels. Last Y is updated only
				// after an accepted move, so small jitters accumulate until they pass the
				// threshold.
				if (HtmlModeActivity.isTouching(htmlModeOwner.parent.activity)
						&& (Math.abs(topTo - v.getTop()) > 5 || Math
								.abs(bottomTo - v.getBottom()) > 5))
				{
					// keep the dragged view inside the allowed vertical range
					if (topTo < 0)
					{
						topTo = 0;
						bottomTo = topTo + v.getHeight();
					}
					// Example: with height 100 and max bottom 800, a top of 750 would give bottom
					// 850. It is clamped to bottom 800 and top 700, so the height is kept.
					if (bottomTo > HtmlModeActivity.getMaxBottom(htmlModeOwner.parent.activity))
					{
						bottomTo = HtmlModeActivity.getMaxBottom(htmlModeOwner.parent.activity);
						topTo = bottomTo - v.getHeight();
					}
					v.layout(leftTo, topTo, rightTo, bottomTo);
					// The side view keeps its own left and right but takes the same top and bottom
					// as the dragged view.
					HtmlModeActivity.getSideView(htmlModeOwner.parent.activity).layout(sideLeft, topTo, sideRight, bottomTo);
					HtmlModeActivity.setLastY(htmlModeOwner.parent.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(htmlModeOwner.parent.activity, true);
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release after a drag only ends the touch. Only a release with no accepted move
				// counts as a tap.
				if (HtmlModeActivity.isMoved(htmlModeOwner.parent.activity))
				{
					HtmlModeActivity.setTouching(htmlModeOwner.parent.activity, false);
				}
				else
				{
					if (htmlModeOwner.parent.activity.webView.canGoBack())
					{
						htmlModeOwner.parent.activity.webView.goBack();
						// This is the only path that returns true. Every other case returns false
						// and leaves the event to other handlers.
						return true;
					}
					else
					{
						// The positive button exits through ExitDialogListener. The negative
						// button uses the cancel listener built from this handler.
						new AlertDialog.Builder(htmlModeOwner.parent.activity)
								.setIcon(R.drawable.alert_icon)
								.setTitle(R.string.dialog_title)
								.setMessage(R.string.html_exit_confirm)
								.setPositiveButton(R.string.dialog_ok,
										new ExitDialogListener(this))
								.setNegativeButton(R.string.dialog_cancel, new ExitCancelListener(this))
								.show();
					}
				}
				break;
		}
		return false;
	}
	
}
