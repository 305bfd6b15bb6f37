package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forms from site.json "forms": ActionID -> {Title, Fields [{Key, Title, ItemType, Value, Options,
 * CatalogId, ChildKey, SourceId, Max, Required}], Submit {Title, UiControl}, Done, DoneActions} or
 * {Closed, ClosedActions} for a form that is no longer open; catalogs from "catalogs": CatalogId ->
 * value -> child options. /action/FormShowList?ActionID=: the form; /action/Catalog?CataLogID=&CataValue=:
 * the child options of a value; /action/FormSubmit?ActionID=&key=value...: checks the required fields
 * and answers Done with {key} replaced by the sent values.
 */
public class Forms {
    static void register(final StubServer s) {
        s.register("/action/FormShowList", request -> {
            JSONObject form = s.site.getJSONObject("forms").optJSONObject(request.param("ActionID"));
            if (form == null) {
                return StubServer.fail("No such form");
            }
            if (form.has("Closed")) {
                return new JSONObject().put("StatusInfo",
                        StubServer.status(false, form.getString("Closed"), form.optJSONArray("ClosedActions")));
            }
            JSONObject submit = new JSONObject(form.getJSONObject("Submit").toString())
                    .put("ActionId", request.intParam("ActionID", 0));
            return new JSONObject().put("Title", form.getString("Title")).put("Fields", form.getJSONArray("Fields"))
                    .put("Items", new JSONArray().put(submit)).put("Extra", "");
        });
        s.register("/action/Catalog", request -> {
            JSONObject catalog = s.site.getJSONObject("catalogs").optJSONObject(request.param("CataLogID"));
            JSONArray items = catalog == null ? null : catalog.optJSONArray(request.param("CataValue"));
            return items == null ? StubServer.fail("No such catalog value") : new JSONObject().put("Items", items);
        });
        s.register("/action/FormSubmit", request -> {
            JSONObject form = s.site.getJSONObject("forms").optJSONObject(request.param("ActionID"));
            if (form == null || form.has("Closed")) {
                return StubServer.fail("This form is closed");
            }
            JSONArray fields = form.getJSONArray("Fields");
            String done = form.getString("Done");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                String value = request.param(field.getString("Key")).trim();
                if (field.optBoolean("Required") && (value.length() == 0 || value.equals("0"))) {
                    return StubServer.fail(field.getString("Title") + " is required.");
                }
                done = done.replace("{" + field.getString("Key") + "}", value);
            }
            return new JSONObject().put("StatusInfo", StubServer.status(true, done, form.optJSONArray("DoneActions")));
        });
    }
}
