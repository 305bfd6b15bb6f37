/*
 * Recolors the text tagged "mText" during a touch: the pressed color on ACTION_DOWN, black on
 * ACTION_UP; other actions leave the color as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.ImgTxtButton;

public final class ImgTxtButtonTouchTextListener implements View.OnTouchListener {
	public ImgTxtButtonTouchTextListener(ImgTxtButton button) {}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btn_press));
		else if (event.getAction() == MotionEvent.ACTION_UP)
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.Black));
		// Returning false leaves the event unconsumed, so the view's click and other touch
		// handling still run.
		return false;
	}
}
