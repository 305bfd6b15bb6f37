package unnamed;

import android.content.Context;
import android.util.Log;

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

    /** Reads a page link: "action:<index>", "actiongroup:<id>" or an outside http(s) link. */
    public static UrlInfo parseUrl(Context context, String url) {
        UrlInfo info = new UrlInfo();
        String lower = url.toLowerCase();
        if (lower.startsWith("action:")) {
            info.action = UrlAction.ACTION;
            info.actionIndex = url.substring(7);
        } else if (lower.startsWith("actiongroup:")) {
            info.action = UrlAction.ACTIONGROUP;
            info.actionIndex = url.substring(12);
        } else {
            info.isOrgUrl = lower.startsWith("http://") || lower.startsWith("https://");
        }
        return info;
    }

    /** An image address made absolute against the server's base URL. */
    public static String resolveImageUrl(Context context, String url, String extra) {
        return url.startsWith("http") ? url : ApiConfig.getBaseUrl(context, url);
    }
}
