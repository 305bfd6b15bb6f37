package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

/**
 * Runs the page's default action: the first action flagged isDefault, or else the first action.
 */
public final class ModulePageOpenListener implements View.OnClickListener {

	private ModulePageLayout pageLayout;
	private ModulePage page;
	  
	//用于bingding current layout
	public ModulePageOpenListener(ModulePageLayout l, ModulePage p) {
	    this.pageLayout= l;
	    this.page = p;
	}
	
	@Override
	public void onClick(View v) {
        if (this.page.actions != null && this.page.actions.size() > 0) {
        	ActionItem defaultAction = (ActionItem) this.page.actions.get(0);

        	// The loop stops at the first isDefault, so later flagged actions are ignored.
        	for (int i = 0; i < this.page.actions.size(); i++)
        		if (((ActionItem) this.page.actions.get(i)).isDefault) {
        			defaultAction = (ActionItem) this.page.actions.get(i);
        			break;
        		}
        	
        	// With several actions, the page goes along as InnerItem data, and with a single one,
        	// nothing extra is sent. A null or empty list does nothing.
        	if (this.page.actions.size() > 1) {
        		InnerItem data = new InnerItem(true, null, this.page);
        		ActionDispatcher.dispatchAction(ModulePageLayout.getActivity(pageLayout), defaultAction, data);
        	} else if (this.page.actions.size() == 1 && defaultAction != null) {
        		ActionDispatcher.dispatchAction(ModulePageLayout.getActivity(pageLayout), defaultAction, null);
        	}
        }
	}
}
