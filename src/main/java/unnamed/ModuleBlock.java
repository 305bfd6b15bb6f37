/*
 * Parses one block of a module: its type number, named by the constants, its title, its style and
 * its pages.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One block of a module: its kind (the constants), title, style and entries. */
public class ModuleBlock implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int GRID = 1;
    public static final int LIST = 2;
    public static final int TABS = 3;
    public static final int ROLLER = 4;
    public static final int POINT_GALLERY = 5;
    public static final int GALLERY = 6;
    public static final int FRAME_IMAGE = 7;
    public static final int SEARCH = 8;
    public static final int LAYOUT = 9;
    /**
     * 0 when "Type" is absent, which matches none of the constants.
     */
    public int type;
    public String title;
    public ModuleStyle style;
    public ArrayList<ModulePage> pages = new ArrayList<ModulePage>();

    public ModuleBlock(JSONObject json) {
        type = json.optInt("Type");
        title = json.optString("Title");
        JSONObject style = json.optJSONObject("Style");
        // An empty object stands in for a missing "Style", so style is never null and every style
        // field takes its default.
        this.style = new ModuleStyle(style == null ? new JSONObject() : style);
        JSONArray array = json.optJSONArray("Pages");
        // A missing "Pages" array leaves pages empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            pages.add(new ModulePage(array.optJSONObject(i)));
        }
    }
}
