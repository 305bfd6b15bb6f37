/*
 * Posts message 1 to the page layout's handler on each timer run, so the flip work happens on that
 * handler's thread rather than the timer's.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.TimerTask;

public final class RollerTimerTask extends TimerTask {
	private ModulePageLayout pageLayout;
	
	public RollerTimerTask(ModulePageLayout layout) {
		this.pageLayout = layout;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		pageLayout.handler.sendMessage(msg);
	}
}
