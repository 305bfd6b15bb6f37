/*
 * On click, stores the id of the sixth ItemSource (index 5) as the intent's "SourceID" extra and
 * starts that intent; the list needs at least six items.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSourceSixthClickListener implements View.OnClickListener {
	/**
	 * One intent object serves every click, its SourceID extra overwritten each time.
	 */
	private Intent intent;
	private List images;
	private BaseActivity activity;
	
	public LayoutImageSourceSixthClickListener(LayoutImageView v, Intent i, List l, BaseActivity activity)
	{
		intent = i;
		images = l;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		intent.putExtra("SourceID", ((ItemSource)images.get(5)).id);
		activity.startActivity(intent);
	}
}
