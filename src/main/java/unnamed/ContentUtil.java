package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client2441821.BaseActivity;

/** Loads the platform's content: each kind of page, list and form from its endpoint. */
public final class ContentUtil {
    /**
     * Tag used by logInfo and the one-argument log.
     */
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
        // id is encoded. param is appended raw, so it must already be encoded and start with "&".
        String url = ApiConfig.getBaseUrl(activity, "") + "/module/Module." + ApiConfig.pageExtension + "?ID="
                + java.net.URLEncoder.encode(id, "UTF-8") + param + ApiConfig.getCommonParams(activity);
        return new Module(HttpHelper.request(activity, url, 0, false, true));
    }

    /** The address of the image at url scaled to width x height (0: free). */
    public static String getImageUrl(Context context, String url, int width, int height) {
        // A null or empty url gives "", not a sized address.
        if (url == null || url.equals("")) {
            return "";
        }
        // For example, "a.jpg" with 100 and 0 gives "a.jpg?w=100&h=0". When a query already
        // exists, the size is joined with "&".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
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
        // item.prefix goes between the base URL and the path. sourceId and param are URL-encoded
        // and must not be null.
        String url = ApiConfig.getBaseUrl(context, item.prefix) + "/action/FormShowList." + ApiConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8")
                + "&ActionParam=" + URLEncoder.encode(param, "UTF-8") + ApiConfig.getCommonParams(context);
        return new ShareResult(HttpHelper.request(context, url, item.mode, item.mode >= 0, refresh));
    }

    /** A page of a content page: page number, screen width and the reader's settings go along. */
    public static ContentShowInfo loadContentShow(Context context, int zid, int actionId, String url,
            String actionParam, int page, int noOptimize, String navId, String refresh, int screenWidth,
            ActionItem item, boolean refreshCache) throws Exception {
        // Reader settings come from the "htmlshow" preferences. Unset values mean images are shown
        // (1) and night mode is off (0).
        SharedPreferences prefs = context.getSharedPreferences("htmlshow", 0);
        // url, actionParam and navId are encoded, with null becoming "". refresh is inserted as
        // given.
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
        // url must not be null. Prefixes are checked in this order, and any other link only sets
        // isOrgUrl.
        UrlInfo info = new UrlInfo();
        if (url.startsWith("action:")) {
            info.action = UrlAction.ACTION;
            // 7 is the length of "action:". The index stays text: "action:3" gives "3".
            info.actionIndex = url.substring(7);
        } else if (url.startsWith("actiongroup:")) {
            info.action = UrlAction.ACTIONGROUP;
            // 12 is the length of "actiongroup:". "actiongroup:2" gives "2".
            info.actionIndex = url.substring(12);
        } else if (url.startsWith("reload:")) {
            info.reloadContent = true;
            Uri uri = Uri.parse("http://reload/?" + url.substring(7));
            // A missing parameter becomes "", never null.
            info.url = uri.getQueryParameter("url") == null ? "" : uri.getQueryParameter("url");
            info.navId = uri.getQueryParameter("navid") == null ? "" : uri.getQueryParameter("navid");
        } else {
            // Only http and https addresses are marked as original web addresses.
            info.isOrgUrl = url.startsWith("http:") || url.startsWith("https:");
        }
        return info;
    }

    /** An image address made absolute against the server's base URL. */
    public static String resolveImageUrl(Context context, String url, String extra) {
        // Anything starting with "http" is kept as is. Other addresses are joined to the base URL
        // with no separator, so "/img/a.png" becomes the base followed by "/img/a.png".
        return url.startsWith("http") ? url : ApiConfig.getBaseUrl(context, url);
    }

    public static CommentPage loadComments(Context context, String param, int page, int size) throws Exception {
        return loadCommentPage(context, "CommentList", param, page, size);
    }

    public static CommentPage loadCreditComments(Context context, String param, int page, int size) throws Exception {
        return loadCommentPage(context, "CreditCommentList", param, page, size);
    }

    /**
     * The comment and credit comment lists differ only in the endpoint name passed here.
     */
    private static CommentPage loadCommentPage(Context context, String name, String param, int page, int size)
            throws Exception {
        // param is encoded. page and size go in as plain numbers.
        return new CommentPage(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/content/" + name
                + "." + ApiConfig.pageExtension + "?ActionParam=" + encode(param) + "&Page=" + page + "&PageSize="
                + size + ApiConfig.getCommonParams(context), 0, false, true));
    }

    /** Posts a reply to the comment list of param. */
    public static ReplyResult replyComment(Context context, String param, String content) throws Exception {
        // Both param and content are URL-encoded into the query string.
        return new ReplyResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/content/CommentReply."
                + ApiConfig.pageExtension + "?ActionParam=" + encode(param) + "&Content=" + encode(content)
                + ApiConfig.getCommonParams(context), 0, false, true));
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** The query that names a list: its action, zone, source and parameter, then its extra parameters. */
    public static String listQuery(ActionItem item) {
        // extraParams is appended raw, so it must be encoded and start with "&" when not empty.
        // For example, ids 5 and 2, source "s", param "p" and no extras give
        // "ActionID=5&ZID=2&SourceID=s&ActionParam=p".
        return "ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID=" + encode(item.sourceId)
                + "&ActionParam=" + encode(item.actionParam) + item.extraParams;
    }

    /** A page of item's list (size 0: the list's own page size); url, when given, replaces the list endpoint. */
    public static LoadResult loadList(Context context, ActionItem item, String url, int page, int size, boolean cache)
            throws Exception {
        // A null or empty url selects the list endpoint. A given url must already contain a query,
        // because "&Page=" is appended to it.
        String base = url == null || url.length() == 0
                ? ApiConfig.getBaseUrl(context, item.prefix) + "/list/List." + ApiConfig.pageExtension + "?" + listQuery(item)
                : url;
        return new LoadResult(HttpHelper.request(context, base + "&Page=" + page + "&PageSize=" + size
                + ApiConfig.getCommonParams(context), 0, cache, false));
    }

    /** A page of a CListView's list; keyword is the list's query (listQuery). */
    public static LoadResult fetchPage(BaseActivity activity, String keyword, String url, int page, int size, String sort)
            throws Exception {
        // keyword and url are joined raw, and only sort is encoded.
        return new LoadResult(HttpHelper.request(activity, ApiConfig.getBaseUrl(activity, "") + "/list/List."
                + ApiConfig.pageExtension + "?" + keyword + url + "&Page=" + page + "&PageSize=" + size + "&Sort="
                + encode(sort) + ApiConfig.getCommonParams(activity), 0, false, false));
    }

    /** The first page of the list that the activity was opened with, loaded again. */
    public static LoadResult fetchLoadResult(BaseActivity activity) throws Exception {
        // Uses the ActionItem the activity was started with. The empty url selects the list
        // endpoint for page 1 at the list's own page size.
        return loadList(activity, (ActionItem) activity.getIntent().getSerializableExtra("ActionItem"), "", 1, 0, false);
    }

    /** The answer of a list request (a shake) at url, with images of imageSize. */
    public static LoadResult requestResult(Context context, String url, String param, int page, int imageSize,
                                           boolean cache) throws Exception {
        // url and param are used as given. Page and image size follow them.
        return new LoadResult(HttpHelper.request(context, url + param + "&Page=" + page + "&ImageSize=" + imageSize
                + ApiConfig.getCommonParams(context), 0, cache, false));
    }

    /** The static map image of location ("lat,lng") at width x height. */
    public static String buildMapUrl(Context context, String location, int width, int height) {
        // location is encoded, so the comma in "lat,lng" is sent as %2C.
        return ApiConfig.getBaseUrl(context, "") + "/map/StaticMap." + ApiConfig.pageExtension + "?Center="
                + encode(location) + "&Width=" + width + "&Height=" + height;
    }

    /**
     * Height 0 leaves the height free: width 200 adds "w=200&h=0".
     */
    public static String buildImageUrlByWidth(Context context, String url, int width) {
        return getImageUrl(context, url, width, 0);
    }

    /** The action a tap on item runs: the first one flagged default, else the first. */
    public static ActionItem defaultAction(ResultItem item) {
        // Returns null when there are no actions, so callers must check.
        if (item.actions == null || item.actions.isEmpty()) {
            return null;
        }
        // The first action flagged as default wins, even when later ones are flagged too.
        for (ActionItem action : item.actions) {
            if (action.isDefault) {
                return action;
            }
        }
        return item.actions.get(0);
    }

    /**
     * Null becomes "". UTF-8 is always available, so the catch does not run in practice.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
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
        // toUserId is inserted as given, so it must contain only characters that are legal in a
        // query.
        return new MessageHistoryResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "")
                + "/weshop/user/WsMsgHistory." + ApiConfig.pageExtension + "?ToUserID=" + toUserId
                + "&PageSize=" + pageSize + "&Page=" + page + ApiConfig.getCommonParams(context), 0, true, false));
    }

    /** The person page of actionParam. */
    public static PersonDetailResult loadPersonDetail(android.content.Context context, int zid, int actionId,
            String url, String actionParam, int page, int noOptimize, String navId, String refresh,
            int screenWidth, ActionItem item, boolean reload) throws Exception {
        // actionParam must not be null, because URLEncoder.encode does not accept null.
        return new PersonDetailResult(HttpHelper.request(context, ApiConfig.getBaseUrl(context, "")
                + "/weshop/user/PersonDetail." + ApiConfig.pageExtension + "?Zid=" + zid + "&ActionID=" + actionId
                + "&ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8") + "&Page=" + page
                + ApiConfig.getCommonParams(context), 0, true, reload));
    }

    /** The friend dynamics; of one user when actionParam names one. */
    public static org.json.JSONObject loadFriendDynamics(android.content.Context context, String actionParam)
            throws Exception {
        // actionParam is encoded and must not be null.
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
                + ApiConfig.pageExtension + "?ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8")
                + ApiConfig.getCommonParams(context), 0, true, false);
    }

    /** The pictures of the album of actionParam. */
    public static org.json.JSONObject loadAlbum(android.content.Context context, String actionParam)
            throws Exception {
        // actionParam is encoded and must not be null.
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsAlbum."
                + ApiConfig.pageExtension + "?ActionParam=" + java.net.URLEncoder.encode(actionParam, "UTF-8")
                + ApiConfig.getCommonParams(context), 0, true, false);
    }

    // --- the shop ---

    /** The JSON answer of a shop page: base URL + path + "?" + query + the common parameters. */
    private static org.json.JSONObject shopRequest(android.content.Context context, String path, String query)
            throws Exception {
        // query follows "?" as given, so callers encode it. An empty query gives "?&LoginStr=...",
        // because the common parameters start with "&".
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + path + "." + ApiConfig.pageExtension
                + "?" + query + ApiConfig.getCommonParams(context), 0, true, false);
    }

    /** A commodity (action COMMODITY) or shop detail page (SHOP_DETAIL) with its pictures and people. */
    public static CommodityResult requestPage(cn.zhui.client2441821.BaseActivity activity, int zid, int actionId,
            String sourceId, String actionParam, int page, int mode, String keyword, String sort, int imageSize,
            ActionItem item, boolean cache) throws Exception {
        // Only SHOP_DETAIL loads the shop page. Every other action type loads an item page.
        String path = item.actionType == ActionDispatcher.SHOP_DETAIL ? "/weshop/item/WsShopDetail" : "/weshop/item/WsItemDetail";
        // sourceId and actionParam go in unencoded. actionParam is joined as a whole query part
        // after "&".
        return new CommodityResult(shopRequest(activity, path, "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + sourceId + "&CurrentPage=" + page + "&ImageSize=" + imageSize + "&" + actionParam));
    }

    public static ShopCartListResult loadShopCartList(android.content.Context context) throws Exception {
        // The empty query means the request carries only the common parameters.
        return new ShopCartListResult(shopRequest(context, "/weshop/order/WsShopCartList", ""));
    }

    /** The packages of an order and the tracking of the one that param names. */
    public static LogisticResponse loadLogisticInfo(android.content.Context context, String param) throws Exception {
        return new LogisticResponse(shopRequest(context, "/weshop/order/WsOrderLogistic", param));
    }

    /** One page of the user's orders; param may carry a filter. */
    public static OrderData loadMyOrders(android.content.Context context, String param, int page) throws Exception {
        // param comes first, so a filter is given as "Key=v". The page and a fixed size of 10
        // follow it.
        return new OrderData(shopRequest(context, "/weshop/order/WsOrderList", param + "&CurrentPage=" + page + "&PageSize=10"));
    }

    public static LoadResult2 getUserInfo(android.content.Context context) throws Exception {
        return new LoadResult2(shopRequest(context, "/weshop/user/WsUserInfo", ""));
    }

    public static ReceiverInfo loadReceiverInfo(android.content.Context context) throws Exception {
        return new ReceiverInfo(shopRequest(context, "/weshop/user/WsReceiverList", ""));
    }

    /** A progress dialog with message, shown now. */
    public static android.app.ProgressDialog showDialog(android.content.Context context, String title, String message,
            boolean cancelable) {
        // The dialog is indeterminate. cancelable decides whether Back can close it.
        return android.app.ProgressDialog.show(context, title, message, true, cancelable);
    }

    /** An alert with title, message, icon and one button that closes it. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        // With a null listener, the button only dismisses the dialog.
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null).show();
    }
}
