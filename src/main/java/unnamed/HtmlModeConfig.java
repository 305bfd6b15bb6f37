package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The HTML mode's configuration: the start page, the splash icon (mode 0 makes it run its first
 * action), the menu's actions and whether a touch of the page hides the menu.
 */
public class HtmlModeConfig {
    public int mode;
    public String iconUrl;
    public int delayMs;
    public ArrayList<ActionItem> iconActions;
    public String startUrl;
    public boolean hideMenuOnTouch;
    public ArrayList<ActionItem> menuActions;

    public HtmlModeConfig(JSONObject json) {
        // Missing keys give 0, "" or false: mode 0, no delay, and touches keep the menu.
        mode = json.optInt("Mode");
        iconUrl = json.optString("IconUrl");
        delayMs = json.optInt("DelayMs");
        // optJSONArray gives null for a missing key, which ActionItem.list must accept.
        iconActions = ActionItem.list(json.optJSONArray("IconActions"));
        startUrl = json.optString("StartUrl");
        hideMenuOnTouch = json.optBoolean("HideMenuOnTouch");
        menuActions = ActionItem.list(json.optJSONArray("MenuActions"));
    }
}
