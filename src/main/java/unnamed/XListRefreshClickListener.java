/*
 * On click, asks the bound XListView to refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.XListView;

public final class XListRefreshClickListener implements View.OnClickListener {
	private XListView listView;
	
	public XListRefreshClickListener(XListView list) {
		this.listView = list;
	}

	@Override
	public void onClick(View v) {
		this.listView.refresh();
	}
}
