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

    /** A page of the conversation list. */
    public static LastMessageResult loadLastMessages(android.content.Context context, int pageSize, int page)
            throws Exception {
        return new LastMessageResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "")
                + "/weshop/user/WsMsgLast." + ApiConfig.pageExtension + "?PageSize=" + pageSize + "&Page=" + page
                + ApiConfig.getCommonParams(context), 0, true, false));
    }

    /** A page of the conversation with the user toUserId, newest first. */
    public static MessageHistoryResult loadMessageHistory(android.content.Context context, String toUserId,
            int pageSize, int page) throws Exception {
        return new MessageHistoryResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "")
                + "/weshop/user/WsMsgHistory." + ApiConfig.pageExtension + "?ToUserID=" + toUserId
                + "&PageSize=" + pageSize + "&Page=" + page + ApiConfig.getCommonParams(context), 0, true, false));
    }

    /** The person page of actionParam. */
    public static PersonDetailResult loadPersonDetail(android.content.Context context, int zid, int actionId,
            String url, String actionParam, int page, int noOptimize, String navId, String refresh,
            int screenWidth, ActionItem item, boolean reload) throws Exception {
        return new PersonDetailResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "")
                + "/weshop/user/PersonDetail." + ApiConfig.pageExtension + "?Zid=" + zid + "&ActionID=" + actionId
                + "&ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8") + "&Page=" + page
                + ApiConfig.getCommonParams(context), 0, true, reload));
    }

    /** The friend dynamics; of one user when actionParam names one. */
    public static org.json.JSONObject loadFriendDynamics(android.content.Context context, String actionParam)
            throws Exception {
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
                + ApiConfig.pageExtension + "?ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8")
                + ApiConfig.getCommonParams(context), 0, true, false);
    }

    /** The pictures of the album of actionParam. */
    public static org.json.JSONObject loadAlbum(android.content.Context context, String actionParam)
            throws Exception {
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsAlbum."
                + ApiConfig.pageExtension + "?ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8")
                + ApiConfig.getCommonParams(context), 0, true, false);
    }
}
