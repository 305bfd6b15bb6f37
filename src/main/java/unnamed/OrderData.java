/*
 * Parses one page of the user's orders from a server JSON object. The status comes from
 * ActionDialogInfo.of, the paging numbers are read directly, and each entry of the "Orders" array
 * becomes an Order with its own action list. Both classes are Serializable with a fixed
 * serialVersionUID of 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of the user's orders ("Orders", "CurrentPage", "TotalPages"). */
public class OrderData implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public ArrayList<Order> orders = new ArrayList<Order>();
    public int currentPage;
    public int totalPages;

    public OrderData(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // optInt yields 0 when a key is missing or not numeric, so an answer without paging reads
        // as page 0 of 0.
        currentPage = json.optInt("CurrentPage");
        totalPages = json.optInt("TotalPages");
        JSONArray array = json.optJSONArray("Orders");
        // A missing or non-array "Orders" leaves array null, so the loop never runs and orders
        // stays empty instead of failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            Order order = new Order();
            order.title = o.optString("Title");
            order.state = o.optString("State");
            order.total = o.optString("Total");
            order.actions = ActionItem.list(o.optJSONArray("Actions"));
            orders.add(order);
        }
    }

    /** An order: its title, state, total and the actions it offers (pay, logistics, evaluate...). */
    public static class Order implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String state;
        public String total;
        public ArrayList<ActionItem> actions;
    }
}
