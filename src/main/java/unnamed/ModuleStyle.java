/*
 * Parses a block's display settings. Numbers and flags are read as they are, four colours go
 * through color with black as the fallback, and the search URL and layout name are read as text.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

/** How a module block shows its entries. Colours are "#rrggbb" on the wire; text is black when absent. */
public class ModuleStyle implements Serializable {
    private static final long serialVersionUID = 1L;
    public int columnCount;
    public int imageRatio;
    public boolean hideTitle;
    public int iconSize;
    public int titleColor;
    public int subtitleColor;
    public int selectedColor;
    public int normalColor;
    public int alignment;
    public int mode;
    public String searchUrl;
    public String layoutName;

    public ModuleStyle(JSONObject json) {
        // Missing numeric keys give 0, and a missing "HideTitle" gives false.
        columnCount = json.optInt("ColumnCount");
        imageRatio = json.optInt("ImageRatio");
        hideTitle = json.optBoolean("HideTitle");
        iconSize = json.optInt("IconSize");
        titleColor = color(json, "TitleColor", Color.BLACK);
        subtitleColor = color(json, "SubtitleColor", Color.BLACK);
        selectedColor = color(json, "SelectedColor", Color.BLACK);
        normalColor = color(json, "NormalColor", Color.BLACK);
        alignment = json.optInt("Alignment");
        mode = json.optInt("Mode");
        searchUrl = json.optString("SearchUrl");
        layoutName = json.optString("LayoutName");
    }

    /**
     * Shared colour parser, also used by Module. An absent key or an empty value returns absent.
     * Otherwise Color.parseColor converts the string, so "#ff0000" gives opaque red, 0xFFFF0000,
     * and an unparsable value throws IllegalArgumentException.
     */
    static int color(JSONObject json, String key, int absent) {
        String value = json.optString(key);
        return value.equals("") ? absent : Color.parseColor(value);
    }
}
