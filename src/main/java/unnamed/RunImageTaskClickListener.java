/*
 * Click handler for the reload row that starts a new image load task for the viewer's current
 * source id; each click starts another task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.ImageViewerActivity;

final class RunImageTaskClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;
	
	RunImageTaskClickListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		ImageLoadTask imagetask = new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity));
		imagetask.execute();
	}

}
