/*
 * Parses the header profile of a person page: plain strings, a flag and three Stat objects for the
 * left, middle and right counts. Each Stat's action is what the matching stat listener dispatches
 * when that count is tapped.
 */
package unnamed;

import org.json.JSONObject;

/** The header of a person page: avatar, name, tag, rating, label and three counts. */
public class PersonProfile {
    public String avatarUrl;
    public String name;
    public String rating;
    public String label;
    public boolean highlighted;
    public Stat leftStat;
    public Stat middleStat;
    public Stat rightStat;

    /** A count with its title; tapping it runs action. */
    public static class Stat {
        public int count;
        public String title;
        public ActionItem action;

        Stat(JSONObject json) {
            // A missing stat object is replaced by an empty one, which gives count 0, an empty
            // title and a null action.
            json = json == null ? new JSONObject() : json;
            count = json.optInt("Count");
            title = json.optString("Title");
            action = PersonDetailInfo.action(json, "Action");
        }
    }

    public PersonProfile(JSONObject json) {
        avatarUrl = json.optString("AvatarUrl");
        name = json.optString("Name");
        rating = json.optString("Rating");
        label = json.optString("Label");
        highlighted = json.optBoolean("Highlighted");
        // Every Stat is constructed even when its key is absent, so the stat listeners can read
        // leftStat.action, middleStat.action and rightStat.action without checking the Stat itself
        // for null.
        leftStat = new Stat(json.optJSONObject("LeftStat"));
        middleStat = new Stat(json.optJSONObject("MiddleStat"));
        rightStat = new Stat(json.optJSONObject("RightStat"));
    }
}
