/*
 * Opens the page's default action when the bound view is clicked, giving the page as extra data
 * whenever it offers more than one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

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
        if (this.page.actionItems != null && this.page.actionItems.size() > 0) {
        	ActionItem defaultAction = (ActionItem) this.page.actionItems.get(0);

        	// The first action flagged isDefault is used, else the first one; e.g. flags [false,
        	// false, true] pick index 2.
        	for (int i = 0; i < this.page.actionItems.size(); i++)
        		if (((ActionItem) this.page.actionItems.get(i)).isDefault) {
        			defaultAction = (ActionItem) this.page.actionItems.get(i);
        			break;
        		}
        	
        	// Several actions dispatch with an InnerItem wrapping the page; exactly one action
        	// dispatches with null data.
        	if (this.page.actionItems.size() > 1) {
        		InnerItem data = new InnerItem(true, null, this.page);
        		ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), defaultAction, data);
        	} else if (this.page.actionItems.size() == 1 && defaultAction != null) {
        		ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), defaultAction, null);
        	}
        }
	}
}
