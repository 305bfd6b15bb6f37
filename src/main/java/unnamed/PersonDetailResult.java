package unnamed;

import org.json.JSONObject;

/** The answer of a person page: its status and, in content.data, the page. */
public class PersonDetailResult {
    public ActionDialogInfo status;
    public Content content = new Content();

    public static class Content {
        public PersonDetailInfo data;
    }

    public PersonDetailResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONObject content = json.optJSONObject("Content");
        // content is never null, but content.data stays null when "Content" or its "Data" is
        // missing or not an object.
        if (content != null && content.optJSONObject("Data") != null) {
            this.content.data = new PersonDetailInfo(content.optJSONObject("Data"));
        }
    }
}
