/*
 * Loads the HTML-mode icon in the background. It reads a cached PNG from app-private storage if
 * one exists, and otherwise downloads the image, scales it and caches it. When the task finishes,
 * the bitmap is shown in the image view, and in page mode 0 a click on it runs the first action.
 * The shared latch is counted down whether or not loading worked, so anything waiting on it is
 * released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2441821.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
	private Context context;
	private ImageView icon;
	ArrayList items;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap)result;
		if(bitmap != null)
		{
			this.icon.setImageBitmap(bitmap);
			if(this.activity.page.mode == 0)
				this.icon.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setIconLoaded(this.activity, true);
		}
		HtmlModeActivity.getLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context c, ImageView view, ArrayList actions)
	{
		super();
		this.activity = activity;
		this.context = c;
		this.icon = view;
		this.items = actions;
	}
	
	private Bitmap loadIcon(String... params) {
		Bitmap ret = null;
		try
		{
			String href = params[0];
			// The cache name comes from a hash of the URL, so a repeat load of the same href reads
			// the stored file and skips the network.
			String filename = "ZHUI_ICONCACHE_"+DensityUtil.hash(href)+".png";
			if(this.activity.getFileStreamPath(filename).exists())
	     		ret = BitmapFactory.decodeFile(this.activity.getFileStreamPath(filename).getAbsolutePath());
			else
			{
				Bitmap bitmap = HttpHelper.fetchBitmap(this.context, href);
				int h = bitmap.getHeight();
			    int w = bitmap.getWidth();
		    	
		        // 设置想要的大小
			    int newWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
			    int newHeight = newWidth * h / w;
		     	Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
		     	// The unscaled bitmap is freed once a separate scaled copy exists.
		     	if (newbitmap != bitmap)
		     		bitmap.recycle();
		     	FileOutputStream fos = this.activity.openFileOutput(filename, Context.MODE_PRIVATE);
		     	try {
		     		newbitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
		     	} finally {
		     		fos.close();
		     	}
		     	ret = newbitmap;
			}
		}
		catch (Exception e) {
			// Any failure, such as a failed download or a write error, leaves ret null, so the
			// icon is not changed and not marked as loaded.
			e.printStackTrace();
		}
     	return ret;
	}

}
