/*
 * Parses an order answer: the status, the order id from "TID" (0 when absent), its lines read with
 * the cart's Item.list, the total text and the action list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** An order to confirm: its id ("TID"), items, total and actions (pay). */
public class WsOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public long tid;
    public ArrayList<ShopCartListResult.Item> items;
    public String total;
    public ArrayList<ActionItem> actions;

    public WsOrderInfo(JSONObject json) {
        status = ActionDialogInfo.of(json);
        tid = json.optLong("TID");
        items = ShopCartListResult.Item.list(json.optJSONArray("Items"));
        total = json.optString("Total");
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }
}
