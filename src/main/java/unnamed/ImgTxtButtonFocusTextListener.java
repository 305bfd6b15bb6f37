/*
 * Recolors the text tagged "mText" on focus change: the pressed-button color while the view has
 * focus, black once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.ImgTxtButton;

public final class ImgTxtButtonFocusTextListener implements View.OnFocusChangeListener {
	public ImgTxtButtonFocusTextListener(ImgTxtButton button) {}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The view or one of its descendants must carry the tag "mText" for the cast and
		// setTextColor to work.
		if (hasFocus) {
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.btn_press));
		} else {
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.Black));
		}
	}
}
