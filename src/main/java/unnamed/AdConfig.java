package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONObject;

/** The start ad of the PhoneGap start: adType 0 is a clickable image, 1 an image, others show nothing. */
public class AdConfig {
    public int adType;
    public int backgroundColor;
    public boolean touchDismiss;
    public ArrayList<ActionItem> adItems;
    public String adUrl;
    public int delayMs;
    public int intervalMinutes;

    public AdConfig(JSONObject json) {
        adType = json.optInt("AdType");
        // An absent color is black; a malformed one makes parseColor throw.
        backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#000000"));
        touchDismiss = json.optBoolean("TouchDismiss");
        adItems = ActionItem.list(json.optJSONArray("AdItems"));
        adUrl = json.optString("AdUrl");
        // Absent numbers read as 0.
        delayMs = json.optInt("DelayMs");
        intervalMinutes = json.optInt("IntervalMinutes");
    }
}
