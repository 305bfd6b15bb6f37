package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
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

    /** A page of a content page: page number, screen width and the reader's settings go along. */
    public static ContentShowInfo loadContentShow(Context context, int zid, int actionId, String url,
            String actionParam, int page, int noOptimize, String navId, String refresh, int screenWidth,
            ActionItem item, boolean refreshCache) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("htmlshow", 0);
        String address = ApiConfig.getBaseUrl(context, "") + "/content/Show." + ApiConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&Url=" + encode(url) + "&ActionParam="
                + encode(actionParam) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
                + encode(navId) + "&Refresh=" + refresh + "&ScreenWidth=" + screenWidth + "&ShowImg="
                + prefs.getInt("ShowImg", 1) + "&NightMode=" + (prefs.getBoolean("NightMode", false) ? 1 : 0)
                + ApiConfig.getCommonParams(context);
        return new ContentShowInfo(HttpHelper.request(context, address, 0, true, refreshCache));
    }

    /** Reads a link of a page: "action:n", "actiongroup:n", "reload:url=..&navid=..", or a web address. */
    public static UrlInfo parseUrl(Context context, String url) {
        UrlInfo info = new UrlInfo();
        if (url.startsWith("action:")) {
            info.action = UrlAction.ACTION;
            info.actionIndex = url.substring(7);
        } else if (url.startsWith("actiongroup:")) {
            info.action = UrlAction.ACTIONGROUP;
            info.actionIndex = url.substring(12);
        } else if (url.startsWith("reload:")) {
            info.reloadContent = true;
            Uri uri = Uri.parse("http://reload/?" + url.substring(7));
            info.url = uri.getQueryParameter("url") == null ? "" : uri.getQueryParameter("url");
            info.navId = uri.getQueryParameter("navid") == null ? "" : uri.getQueryParameter("navid");
        } else {
            info.isOrgUrl = url.startsWith("http:") || url.startsWith("https:");
        }
        return info;
    }

    public static CommentPage loadComments(Context context, String param, int page, int size) throws Exception {
        return loadCommentPage(context, "CommentList", param, page, size);
    }

    public static CommentPage loadCreditComments(Context context, String param, int page, int size) throws Exception {
        return loadCommentPage(context, "CreditCommentList", param, page, size);
    }

    private static CommentPage loadCommentPage(Context context, String name, String param, int page, int size)
            throws Exception {
        return new CommentPage(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/content/" + name
                + "." + ApiConfig.pageExtension + "?ActionParam=" + encode(param) + "&Page=" + page + "&PageSize="
                + size + ApiConfig.getCommonParams(context), 0, false, true));
    }

    /** Posts a reply to the comment list of param. */
    public static ReplyResult replyComment(Context context, String param, String content) throws Exception {
        return new ReplyResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/content/CommentReply."
                + ApiConfig.pageExtension + "?ActionParam=" + encode(param) + "&Content=" + encode(content)
                + ApiConfig.getCommonParams(context), 0, false, true));
    }

    private static String encode(String value) {
        return Uri.encode(value == null ? "" : value);
    }
}
