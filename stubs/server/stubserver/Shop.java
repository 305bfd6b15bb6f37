package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop: products and shop pages, a cart per session (LoginStr) that starts with the site's
 * cart, orders confirmed from it, pay orders, each order's package tracking (times relative to
 * now), disputes, uploaded pictures and evaluations, the user's order list (paged, filtered by
 * type), user info and receiver addresses. Data: site.json "shop".
 */
public class Shop {
    public static final Map<String, JSONArray> carts = new HashMap<String, JSONArray>();
    public static final List<JSONObject> orders = new ArrayList<JSONObject>();
    public static final List<JSONObject> disputes = new ArrayList<JSONObject>();
    public static final List<byte[]> pictures = new ArrayList<byte[]>();
    public static final List<JSONObject> evaluations = new ArrayList<JSONObject>();

    static void register(final StubServer s) {
        final JSONObject shop = s.site.optJSONObject("shop");
        s.register("/weshop/item/WsItemDetail", r -> find(shop.getJSONArray("products"), r.param("ID")));
        s.register("/weshop/item/WsShopDetail", r -> find(shop.getJSONArray("shops"), r.param("ID")));
        s.register("/weshop/order/WsShopCartListSimple", r -> {
            int count = 0;
            JSONArray cart = cart(shop, r);
            for (int i = 0; i < cart.length(); i++) {
                count += cart.getJSONObject(i).getInt("Count");
            }
            return new JSONObject().put("Count", count);
        });
        s.register("/weshop/order/WsShopCartList", r -> new JSONObject().put("Items", cart(shop, r))
                .put("Total", total(cart(shop, r)))
                .put("Actions", new JSONArray().put(action(33, "Confirm the order", ""))));
        s.register("/weshop/order/WsOrderConfirm", r -> {
            JSONArray cart = cart(shop, r);
            if (cart.length() == 0) {
                return StubServer.fail("The cart is empty");
            }
            long tid = 5001 + orders.size();
            JSONObject order = new JSONObject().put("TID", tid).put("Items", cart).put("Total", total(cart))
                    .put("Title", "Order " + tid).put("State", "Not paid").put("Type", 1)
                    .put("Actions", new JSONArray().put(action(34, "Pay", "TID=" + tid)));
            orders.add(order);
            carts.put(r.param("LoginStr"), new JSONArray());
            return new JSONObject(order.toString());
        });
        s.register("/weshop/order/WsOrderPay", r -> {
            List<JSONObject> all = new ArrayList<JSONObject>(orders);
            for (int i = 0; i < shop.getJSONArray("orders").length(); i++) {
                all.add(shop.getJSONArray("orders").getJSONObject(i));
            }
            for (JSONObject order : all) {
                if (String.valueOf(order.getLong("TID")).equals(r.param("TID"))) {
                    return new JSONObject().put("OutTradeNo", "T" + r.param("TID") + "-" + r.param("PayType"))
                            .put("PartnerId", "stub-partner");
                }
            }
            return StubServer.fail("No such order");
        });
        s.register("/weshop/order/WsOrderLogistic", r -> {
            JSONArray packages = shop.getJSONObject("packages").optJSONArray(r.param("TID"));
            if (packages == null) {
                return StubServer.fail("No packages for order " + r.param("TID"));
            }
            JSONArray tabs = new JSONArray();
            JSONObject selected = packages.getJSONObject(0);
            for (int i = 0; i < packages.length(); i++) {
                JSONObject p = packages.getJSONObject(i);
                boolean on = p.getString("No").equals(r.param("PackageNo"));
                selected = on ? p : selected;
                tabs.put(action(36, p.getString("Title"), "TID=" + r.param("TID") + "&PackageNo=" + p.getString("No"))
                        .put("Selected", on));
            }
            JSONArray items = new JSONArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONArray tracking = selected.getJSONArray("Tracking");
            for (int i = 0; i < tracking.length(); i++) {
                long at = System.currentTimeMillis() - tracking.getJSONObject(i).getLong("HoursAgo") * 3600000L;
                items.put(new JSONObject().put("Time", format.format(new Date(at)))
                        .put("Status", tracking.getJSONObject(i).getString("Status")));
            }
            return new JSONObject().put("Data", new JSONObject().put("Packages", tabs).put("Items", items));
        });
        s.register("/weshop/order/WsOrderArgue", r -> {
            if (r.param("msg").trim().length() == 0) {
                return StubServer.fail("Please write what went wrong");
            }
            disputes.add(new JSONObject().put("TID", r.param("TID")).put("Message", r.param("msg")));
            return StubServer.ok();
        });
        s.register("/api/PicUpload", r -> {
            pictures.add(r.body);
            return new JSONObject().put("Entries", new JSONArray().put(new JSONObject().put("PicId", pictures.size())));
        });
        s.register("/weshop/order/WsOrderFinish", r -> {
            for (String id : r.param("PicIds").split(",")) {
                if (id.length() > 0 && (Integer.parseInt(id) < 1 || Integer.parseInt(id) > pictures.size())) {
                    return StubServer.fail("No such picture " + id);
                }
            }
            evaluations.add(new JSONObject().put("TID", r.param("TID")).put("Message", r.param("msg"))
                    .put("PicIds", r.param("PicIds")));
            return StubServer.ok();
        });
        s.register("/weshop/order/WsOrderList", r -> {
            JSONArray all = new JSONArray();
            List<JSONObject> mine = new ArrayList<JSONObject>(orders);
            JSONArray history = shop.getJSONArray("orders");
            for (int i = 0; i < history.length(); i++) {
                mine.add(history.getJSONObject(i));
            }
            for (JSONObject order : mine) {
                if (r.param("FilterType").length() == 0 || r.param("FilterType").equals(order.optString("Type"))) {
                    all.put(order);
                }
            }
            int size = r.intParam("PageSize", 10);
            int page = r.intParam("CurrentPage", 1);
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
                items.put(all.get(i));
            }
            return new JSONObject().put("Orders", items).put("CurrentPage", page)
                    .put("TotalPages", (all.length() + size - 1) / size);
        });
        s.register("/weshop/user/WsUserInfo", r -> new JSONObject(shop.getJSONObject("user").toString())
                .put("Actions", new JSONArray().put(action(42, "Receiver addresses", ""))));
        s.register("/weshop/user/WsReceiverList", r -> new JSONObject().put("Receivers", shop.getJSONArray("receivers")));
    }

    /** The session's cart; a new session's cart holds the site's cart. */
    static synchronized JSONArray cart(JSONObject shop, StubServer.Request r) throws JSONException {
        if (!carts.containsKey(r.param("LoginStr"))) {
            carts.put(r.param("LoginStr"), new JSONArray(shop.getJSONArray("cart").toString()));
        }
        return carts.get(r.param("LoginStr"));
    }

    static String total(JSONArray items) throws JSONException {
        double total = 0;
        for (int i = 0; i < items.length(); i++) {
            total += items.getJSONObject(i).getDouble("Price") * items.getJSONObject(i).getInt("Count");
        }
        return String.format("Total %.2f", total);
    }

    static JSONObject action(int type, String title, String param) throws JSONException {
        return new JSONObject().put("ActionType", type).put("Title", title).put("ActionParam", param);
    }

    /** The entry whose "ID" is id, or null (no such page: 404). */
    static JSONObject find(JSONArray entries, String id) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("ID").equals(id)) {
                return new JSONObject(entries.getJSONObject(i).toString());
            }
        }
        return null;
    }
}
