/*
 * Click handler that starts the main activity from the activity that owns the bound list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.CListView;

/**
 * 返回主界面事件
 */
public final class BackToMainClickListener implements View.OnClickListener {
	private CListView listView;

	public BackToMainClickListener(CListView view) {
		listView = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(listView), main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and closes the
		// activities stacked above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(intent);
	}
}
