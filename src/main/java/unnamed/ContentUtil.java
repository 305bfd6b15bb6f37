package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/** Loads the platform's content: each kind of page, list and form from its endpoint. */
public final class ContentUtil {
    private static final String TAG = "zhui";

    private ContentUtil() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The form of an action: its fields, options, defaults and actions. */
    public static ShareResult loadForm(Context context, int zid, int actionId, String sourceId, String param,
                                       ActionItem item, boolean refresh) throws Exception {
        String url = ApiConfig.getBaseUrl(context, item.prefix) + "/action/FormShowList." + ApiConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8")
                + "&ActionParam=" + URLEncoder.encode(param, "UTF-8") + ApiConfig.getCommonParams(context);
        return new ShareResult(HttpHelper.request(context, url, item.mode, item.mode >= 0, refresh));
    }
}
