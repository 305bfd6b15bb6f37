package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2441821.ImageViewerActivity;

/** Loads the viewer's image, given by its URL, into the viewer's web view. */
public final class ImageLoadTask extends AsyncTask<Void, Void, String> {
    private final ImageViewerActivity activity;
    private final String sourceId;

    public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Nothing is fetched in the background; sourceId itself is passed on as the URL.
        return sourceId;
    }

    @Override
    protected void onPostExecute(String url) {
        // This runs on the UI thread, where the web view may be touched.
        activity.webView.loadUrl(url);
    }
}
