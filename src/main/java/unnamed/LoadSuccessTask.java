/*
 * Posted when a page load returns a status that is not successful. It shows that status through
 * the list's action-info display, then replaces the list adapter with a one-row adapter that shows
 * the status message in the empty-list layout.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadSuccessTask implements Runnable {
	private LoadPageTask parent;
	private ActionDialogInfo result;
	private String text;

	/**
	 * 构造函数
	 */
	LoadSuccessTask(LoadPageTask loadPageTask, ActionDialogInfo dialog, String message) {
		parent = loadPageTask;
		result = dialog;
		text = message;
	}

	@Override
	public final void run() {
		parent.listView.showActionInfo(CListView.getActivity(parent.listView), result);
		ArrayList values = new ArrayList();
		HashMap item = new HashMap();
		// The "text" key must match the from-array given to SimpleAdapter below, which maps it to
		// EmptyListText.
		item.put("text", text);
		values.add(item);
		SimpleAdapter sa = new SimpleAdapter(CListView.getActivity(parent.listView), values, R.layout.empty_mail_list, new String[] { "text" }, new int[] { R.id.EmptyListText });
		CListView.getListView(parent.listView).setAdapter(sa);
	}
}
