/*
 * Sends one background request to the page statistics endpoint, carrying the shown page's URL and
 * a mode number. The answer is not used, and doInBackground always returns null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

/** Tells the server that a page was shown. */
public final class PageStatsTask extends AsyncTask<Object, Object, Object> {
    private final Context context;
    private final String url;
    private final int mode;

    public PageStatsTask(Context context, String url, int mode) {
        this.context = context;
        this.url = url;
        this.mode = mode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // Uri.encode percent-encodes the page URL, so its own ? and & stay inside the Url
            // parameter; the common parameters are appended after Mode.
            HttpHelper.fetch(context, ApiConfig.getBaseUrl(context, "") + "/utility/PageStats." + ApiConfig.pageExtension
                    + "?Url=" + Uri.encode(url) + "&Mode=" + mode + ApiConfig.getCommonParams(context), 0, false, false);
        } catch (Exception e) {
            // Any failure is only logged, so a lost stats call never reaches the user.
            ContentUtil.logDebug("AppDebug", "page stats: " + e);
        }
        return null;
    }
}
