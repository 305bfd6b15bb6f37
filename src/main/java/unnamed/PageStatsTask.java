package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/** Reports a shown page to the server's page statistics. */
public final class PageStatsTask extends AsyncTask<Object, Void, Void> {
    private Context context;
    private String url;
    private int type;

    public PageStatsTask(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    protected Void doInBackground(Object... params) {
        try {
            HttpHelper.fetch(context, ApiConfig.getBaseUrl(context, "") + "/utility/PageStats." + ApiConfig.pageExtension
                    + "?Url=" + URLEncoder.encode(url == null ? "" : url, "UTF-8") + "&Type=" + type
                    + ApiConfig.getCommonParams(context), 0, false, false);
        } catch (Exception e) {
            ContentUtil.logInfo("page stats failed: " + e);
        }
        return null;
    }
}
