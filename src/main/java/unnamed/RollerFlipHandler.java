/*
 * Flips a roller by one page on message 1, which RollerTimerTask posts: the front gets the current
 * page, the back the next one, and the layout's current index moves on, wrapping to 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

public final class RollerFlipHandler extends Handler {
	private int pageCount;
	private RollerModuleView holder;
	private ModuleStyle style;
	private ModuleListAdapter adapter;
	private ModulePageLayout pageLayout;
	private View emptyView;

	public RollerFlipHandler(ModulePageLayout layout, int pageCount, RollerModuleView holder, ModuleStyle style, ModuleListAdapter adapter, View emptyView) {
		this.pageLayout = layout;
		this.pageCount = pageCount;
		this.holder = holder;
		this.style = style;
		this.adapter = adapter;
		this.emptyView = null;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 1:
			// With one page or none, the current page is only added to the front and no animation
			// is set.
			if (pageCount > 1) {
				holder.roller.setAnimation(style.mode);
				holder.roller.front.removeAllViews();
				holder.roller.back.removeAllViews();
				
				// On the last page the back shows page 0 and the index resets; e.g. with 3 pages,
				// index 2 puts page 2 in front and page 0 behind and sets the index to 0, while
				// index 1 shows pages 1 and 2 and advances.
				if (ModulePageLayout.getCurrentIndex(pageLayout) + 1 >= pageCount) {
					holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), emptyView, null));
					holder.roller.back.addView(adapter.getView(0, emptyView, null));
					ModulePageLayout.setCurrentIndex(pageLayout, 0);
				} else {
					holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), emptyView, null));
					holder.roller.back.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout) + 1, emptyView, null));
					ModulePageLayout.advanceIndex(pageLayout);
				}
			} else {
				holder.roller.front.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), emptyView, null));
			}
		}
	}
}
