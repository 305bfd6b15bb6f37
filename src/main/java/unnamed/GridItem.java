package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A cell of a list's grid: an image, a title and the parameter that reloads the list with it. */
public class GridItem implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Any defaults are overwritten: optString gives "" for missing keys, never null.
     */
    public String imageUrl = "";
    public String title = "";
    public String actionParam = "";

    public GridItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        actionParam = json.optString("ActionParam");
    }
}
