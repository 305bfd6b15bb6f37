/*
 * Builds a header button from JSON through the static of, which returns null for a null object, so
 * a missing button stays null in the header.
 */
package unnamed;

import org.json.JSONObject;

/** A button of a person page's header. */
public class PersonButton {
    public String text;
    public boolean active;
    public ActionItem action;

    static PersonButton of(JSONObject json) {
        if (json == null) {
            return null;
        }
        PersonButton button = new PersonButton();
        button.text = json.optString("Text");
        button.active = json.optBoolean("Active");
        // The action is null when "Action" is absent or not an object.
        button.action = PersonDetailInfo.action(json, "Action");
        return button;
    }
}
