/*
 * Parses the user's receiver addresses from a server answer. The status comes from
 * ActionDialogInfo.of, and each entry of the "Receivers" array becomes a Receiver with name,
 * mobile, address and default flag. Both classes are Serializable with serialVersionUID 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's receiver addresses ("Receivers": "Name", "Mobile", "Address", "IsDefault"). */
public class ReceiverInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public ArrayList<Receiver> receivers = new ArrayList<Receiver>();

    public ReceiverInfo(JSONObject json) {
        status = ActionDialogInfo.of(json);
        // A missing or non-array "Receivers" leaves array null, and receivers stays empty.
        JSONArray array = json.optJSONArray("Receivers");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject r = array.optJSONObject(i);
            Receiver receiver = new Receiver();
            receiver.name = r.optString("Name");
            receiver.mobile = r.optString("Mobile");
            receiver.address = r.optString("Address");
            // optBoolean gives false when "IsDefault" is missing. Nothing here makes sure that
            // exactly one receiver is marked as the default.
            receiver.isDefault = r.optBoolean("IsDefault");
            receivers.add(receiver);
        }
    }

    public static class Receiver implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name;
        public String mobile;
        public String address;
        public boolean isDefault;
    }
}
