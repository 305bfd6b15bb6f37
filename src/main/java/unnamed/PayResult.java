package unnamed;

import org.json.JSONObject;

/** The pay order the server made for an order and pay method. */
public class PayResult {
    public ActionDialogInfo status;
    public String outTradeNo;
    public String partnerId;

    public PayResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // Absent keys read as empty strings, not null.
        outTradeNo = json.optString("OutTradeNo");
        partnerId = json.optString("PartnerId");
    }
}
