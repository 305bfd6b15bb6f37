package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** The answer of /action/Catalog: its status and the child options of a catalog value. */
public class ServerResponse {
    public ActionDialogInfo status;
    public ArrayList<CatalogTag> items;

    public ServerResponse(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // A missing "Items" array passes null to CatalogTag.list.
        items = CatalogTag.list(json.optJSONArray("Items"));
    }
}
