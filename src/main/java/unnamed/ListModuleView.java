/*
 * Inflates the list module layout into this linear layout and exposes its MyListView in the list
 * field, ready for an adapter such as ModuleListAdapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.component.MyListView;

public final class ListModuleView extends LinearLayout {
	public MyListView list;

	public ListModuleView(final ModulePageLayout paramModulePageLayout,
			Context paramContext) {
		super(paramContext);
		inflate(paramContext, R.layout.module_list, this);
		this.list = ((MyListView) findViewById(R.id.module_list));
	}
}
