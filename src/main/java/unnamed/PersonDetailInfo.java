/*
 * Parses a person page: the "Header" object fills the header's profile and two buttons, and the
 * "List" object becomes a PersonItemList. The static action helper is what the other person
 * classes use to read an optional action.
 */
package unnamed;

import org.json.JSONObject;

/** A person page: the header (profile and two buttons) and the list of rows. */
public class PersonDetailInfo {
    /**
     * header is always non-null, but its profile and buttons stay null when "Header" is missing.
     */
    public Header header = new Header();
    public PersonItemList list;

    public static class Header {
        public PersonProfile profile;
        public PersonButton primaryButton;
        public PersonButton secondaryButton;
    }

    public PersonDetailInfo(JSONObject json) {
        JSONObject header = json.optJSONObject("Header");
        if (header != null) {
            this.header.profile = header.has("Profile") ? new PersonProfile(header.optJSONObject("Profile")) : null;
            this.header.primaryButton = PersonButton.of(header.optJSONObject("PrimaryButton"));
            this.header.secondaryButton = PersonButton.of(header.optJSONObject("SecondaryButton"));
        }
        // list is null when "List" is absent, so a page can have a header and no rows.
        list = json.has("List") ? new PersonItemList(json.optJSONObject("List")) : null;
    }

    /** The action of json's "Action", or null. */
    static ActionItem action(JSONObject json, String key) {
        // A missing or non-object value gives null rather than an empty ActionItem, so the
        // dispatch listeners receive null in that case.
        return json.optJSONObject(key) == null ? null : new ActionItem(json.optJSONObject(key));
    }
}
