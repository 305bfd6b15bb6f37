/*
 * Reads the server status and the cart's item count, which is 0 when "Count" is missing.
 */
package unnamed;

import org.json.JSONObject;

/** The cart's item count ("Count"). */
public class ShopCartCountResult {
    public ActionDialogInfo status;
    public int count;

    public ShopCartCountResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        count = json.optInt("Count");
    }
}
