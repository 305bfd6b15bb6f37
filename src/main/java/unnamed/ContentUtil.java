package unnamed;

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

    // --- the shop (issue 8) ---

    /** The JSON answer of a shop page: base URL + path + "?" + query + the common parameters. */
    private static org.json.JSONObject shopRequest(android.content.Context context, String path, String query)
            throws Exception {
        return HttpHelper.request(context, ApiConfig.getBaseUrl(context, "") + path + "." + ApiConfig.pageExtension
                + "?" + query + ApiConfig.getCommonParams(context), 0, true, false);
    }

    /** A commodity (action COMMODITY) or shop detail page (SHOP_DETAIL) with its pictures and people. */
    public static CommodityResult requestPage(cn.zhui.client2441821.BaseActivity activity, int zid, int actionId,
            String sourceId, String actionParam, int page, int mode, String keyword, String sort, int imageSize,
            ActionItem item, boolean cache) throws Exception {
        String path = item.actionType == ActionDispatcher.SHOP_DETAIL ? "/weshop/item/WsShopDetail" : "/weshop/item/WsItemDetail";
        return new CommodityResult(shopRequest(activity, path, "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + sourceId + "&CurrentPage=" + page + "&ImageSize=" + imageSize + "&" + actionParam));
    }

    public static ShopCartListResult loadShopCartList(android.content.Context context) throws Exception {
        return new ShopCartListResult(shopRequest(context, "/weshop/order/WsShopCartList", ""));
    }

    /** The packages of an order and the tracking of the one that param names. */
    public static LogisticResponse loadLogisticInfo(android.content.Context context, String param) throws Exception {
        return new LogisticResponse(shopRequest(context, "/weshop/order/WsOrderLogistic", param));
    }

    /** One page of the user's orders; param may carry a filter. */
    public static OrderData loadMyOrders(android.content.Context context, String param, int page) throws Exception {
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
        return android.app.ProgressDialog.show(context, title, message, true, cancelable);
    }

    /** An alert with title, message, icon and one button that closes it. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.dialog_button_ok, null).show();
    }
}
