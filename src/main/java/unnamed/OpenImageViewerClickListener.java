/*
 * Click handler that opens the full image viewer for the dialog's source id, passed as the
 * "SourceID" extra. It then finishes the dialog activity so the dialog does not stay on the back
 * stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.ImageViewerActivity;

public final class OpenImageViewerClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public OpenImageViewerClickListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);    		
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		this.activity.finish();
	}

}
