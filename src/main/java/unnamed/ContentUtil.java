package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Loads the platform's content: each kind of page, list and form from its endpoint. */
public final class ContentUtil {
    private static final String TAG = "zhui";

    private ContentUtil() {
    }

    /** The module page at url (a module's address, e.g. a search URL) with param appended. */
    public static PageData loadModulePage(Context context, String url, String param) throws Exception {
        String full = url + (url.indexOf('?') < 0 ? "?" : "") + param + ApiConfig.getCommonParams(context);
        return new PageData(HttpHelper.request(context, full, 0, false, true));
    }

    /** The module with this id, loaded again (reload, refresh, retry of a module page). */
    public static Module loadModule(Activity activity, String id, String param) throws Exception {
        String url = ApiConfig.getBaseUrl(activity, "") + "/module/Module." + ApiConfig.pageExtension + "?ID="
                + java.net.URLEncoder.encode(id, "UTF-8") + param + ApiConfig.getCommonParams(activity);
        return new Module(HttpHelper.request(activity, url, 0, false, true));
    }

    /** The address of the image at url scaled to width x height (0: free). */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.equals("")) {
            return "";
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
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
