/*
 * On click, stores the id of the ItemSource at index 0 as the intent's "SourceID" extra and starts
 * that intent; the list must not be empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSourceZeroClickListener implements View.OnClickListener {
	/**
	 * One intent object serves every click, its SourceID extra overwritten each time.
	 */
	private Intent intent;
	private List images;
	private BaseActivity activity;
	
	public LayoutImageSourceZeroClickListener(LayoutImageView v, Intent i, List l, BaseActivity activity)
	{
		intent = i;
		images = l;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		intent.putExtra("SourceID", ((ItemSource)images.get(0)).id);
		activity.startActivity(intent);
	}
}
