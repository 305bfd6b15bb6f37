/*
 * Fetches a bitmap in doInBackground and, in onPostExecute on the UI thread, sets it as the view's
 * background; a failed fetch is logged and leaves the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a page's background image and sets it on the page's view. */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Bitmap> {
    private Context context;
    private View view;
    private String url;

    public BackgroundImageTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            return HttpHelper.fetchBitmap(context, url);
        } catch (Exception e) {
            ContentUtil.logInfo("background image failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap means the fetch threw in doInBackground, so the view keeps its current
        // background.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}
