/*
 * Parses a module answer: its status, its id, its HTML, its background colour and image, and one
 * ModuleBlock per entry of "Blocks".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module: HTML, or the background and blocks that ModulePageLayout builds natively. */
public class Module implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public String id;
    public String html;
    public int backgroundColor;
    public String backgroundImage;
    public ArrayList<ModuleBlock> blocks = new ArrayList<ModuleBlock>();

    public Module(JSONObject json) {
        status = ActionDialogInfo.of(json);
        id = json.optString("Id");
        html = json.optString("Html");
        // An absent colour gives 0, which is fully transparent as an ARGB int. A present value
        // goes through Color.parseColor.
        backgroundColor = ModuleStyle.color(json, "BackgroundColor", 0);
        backgroundImage = json.optString("BackgroundImage");
        JSONArray array = json.optJSONArray("Blocks");
        // A missing "Blocks" array leaves blocks empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            blocks.add(new ModuleBlock(array.optJSONObject(i)));
        }
    }
}
