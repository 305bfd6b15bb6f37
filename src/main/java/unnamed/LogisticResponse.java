/*
 * Parses a shipment answer. It reads the common status, then takes from "Data" the package actions
 * and one LogisticItem per tracking entry, with its time and status text.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A shipment: its packages ("Data"."Packages", actions whose actionParam is the tracking number)
 *  and the tracking entries of the selected one ("Data"."Items"). */
public class LogisticResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    /**
     * Created here, so callers can read data.packages and data.items even when "Data" is absent.
     */
    public Data data = new Data();

    public LogisticResponse(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONObject d = json.optJSONObject("Data");
        if (d == null) {
            // Without "Data", both lists keep their empty defaults.
            return;
        }
        data.packages = ActionItem.list(d.optJSONArray("Packages"));
        JSONArray items = d.optJSONArray("Items");
        for (int i = 0; items != null && i < items.length(); i++) {
            // dateLabel keeps its empty default; this parser does not fill it.
            LogisticItem item = new LogisticItem();
            item.time = items.optJSONObject(i).optString("Time");
            item.status = items.optJSONObject(i).optString("Status");
            data.items.add(item);
        }
    }

    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<ActionItem> packages = new ArrayList<ActionItem>();
        /**
         * Raw list; this parser adds only LogisticItem objects to it.
         */
        public ArrayList items = new ArrayList();
    }
}
