/*
 * On click, when the message bar has a listener, calls its onSend and then hides the soft keyboard
 * for the input view's window; with no listener the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage messageBar;
	
	public SendMessageClickListener(MySendMessage bar) {
		this.messageBar = bar;
	}
	
	@Override
	public void onClick(View v) {
		if (MySendMessage.getListener(this.messageBar) != null) {
			MySendMessage.getListener(this.messageBar).onSend();
			MySendMessage.getInputMethodManager(this.messageBar).hideSoftInputFromWindow(MySendMessage.getInputView(this.messageBar).getWindowToken(), 0);
		}
	}
}
