package stubserver;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content pages, comments and media from site.json "contents": Items {id -> {Title, WebUrl,
 * OrgUrl, Pages [html], Sections {navId -> [html]}, Actions}}, Comments and CreditComments {param
 * -> [{UserName, Content, Time}]}, Media {name -> {Seconds}}. The comments of a content in
 * neither Items nor Comments fail. Replies are kept in memory, newest first, under the name of the
 * user whose LoginStr sent them ("guest" for none).
 * /content/share2aiidnew answers the share form (form 70 of "forms", filled in for the shared
 * item); HtmlMode is the configuration of the HTML-mode start and HtmlStart its start page.
 */
public class Contents {
    private static final Map<String, JSONArray> comments = new HashMap<String, JSONArray>();

    static void register(final StubServer s) throws org.json.JSONException {
        final JSONObject data = s.site.getJSONObject("contents");
        s.register("/content/Show", request -> {
            String id = request.param("Url").isEmpty() ? request.param("ActionParam") : request.param("Url");
            JSONObject item = data.getJSONObject("Items").optJSONObject(id);
            if (item == null) {
                return new JSONObject().put("StatusInfo", StubServer.status(false, "No such content: " + id,
                        new JSONArray().put(new JSONObject().put("ActionType", 100).put("Title", "Home"))));
            }
            JSONArray pages = request.param("NavID").isEmpty() ? item.getJSONArray("Pages")
                    : item.getJSONObject("Sections").getJSONArray(request.param("NavID"));
            int page = Math.max(1, Math.min(request.intParam("Page", 1), pages.length()));
            String html = pages.getString(page - 1);
            if (request.intParam("ShowImg", 1) == 0) {
                html = html.replaceAll("<img[^>]*>", "");
            }
            if (request.intParam("NoOptimize", 0) == 1) {
                html = "<p>Original page: " + item.optString("OrgUrl") + "</p>" + html;
            } else {
                html = html.replace("<img ", "<img width=\"" + request.intParam("ScreenWidth", 320) + "\" ");
            }
            if (request.intParam("NightMode", 0) == 1) {
                html = "<div class=\"night\">" + html + "</div>";
            }
            return new JSONObject().put("Title", item.getString("Title")).put("Html", html)
                    .put("PageCount", pages.length()).put("WebUrl", item.optString("WebUrl"))
                    .put("OrgUrl", item.optString("OrgUrl")).put("Actions", item.optJSONArray("Actions"));
        });
        s.register("/content/CommentList", request -> data.getJSONObject("Items").has(request.param("ActionParam"))
                || data.getJSONObject("Comments").has(request.param("ActionParam"))
                ? page(comments(data, "Comments", request.param("ActionParam")), request)
                : StubServer.fail("No such content: " + request.param("ActionParam")));
        s.register("/content/CreditCommentList", request -> page(comments(data, "CreditComments", request.param("ActionParam")), request));
        s.register("/content/CommentReply", request -> {
            if (request.param("Content").trim().isEmpty()) {
                return StubServer.fail("Please write a reply first");
            }
            JSONObject user = Accounts.loggedIn(request);
            JSONObject comment = new JSONObject().put("UserName", user == null ? "guest" : user.getString("UserName"))
                    .put("Content", request.param("Content"))
                    .put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            JSONArray list = comments(data, "Comments", request.param("ActionParam"));
            synchronized (list) {
                JSONArray stored = new JSONArray().put(comment);
                for (int i = 0; i < list.length(); i++) {
                    stored.put(list.get(i));
                }
                comments.put("Comments/" + request.param("ActionParam"), stored);
            }
            return new JSONObject().put("Comment", comment);
        });
        s.register("/content/share2aiidnew", request -> {
            JSONObject shared = new JSONObject(request.param("ActionItem"));
            JSONObject item = data.getJSONObject("Items").optJSONObject(shared.optString("SourceId"));
            if (item == null) {
                return StubServer.fail("This item can't be shared");
            }
            JSONObject form = new JSONObject(s.site.getJSONObject("forms").getJSONObject("70").toString());
            JSONArray fields = form.getJSONArray("Fields");
            fields.getJSONObject(0).put("Value", request.param("title"));
            fields.getJSONObject(1).put("Value", request.param("description"));
            fields.getJSONObject(2).put("Value", item.getString("WebUrl"));
            fields.getJSONObject(3).put("SourceId", request.param("imgurl"));
            JSONObject submit = form.getJSONObject("Submit").put("ActionId", 70);
            return new JSONObject().put("Title", form.getString("Title")).put("Fields", fields)
                    .put("Items", new JSONArray().put(submit)).put("Extra", "&ShareType=" + request.intParam("sharetype", 0));
        });
        s.register("/content/HtmlMode", request -> new JSONObject(data.getJSONObject("HtmlMode").toString()));
        s.register("/content/HtmlStart", request -> data.getString("HtmlStart"));
        s.register("/content/Media", request -> wav(data.getJSONObject("Media")
                .getJSONObject(request.path.substring(request.path.lastIndexOf('/') + 1)).getInt("Seconds")));
    }

    private static synchronized JSONArray comments(JSONObject data, String kind, String param) throws Exception {
        String key = kind + "/" + param;
        if (!comments.containsKey(key)) {
            JSONArray given = data.getJSONObject(kind).optJSONArray(param);
            comments.put(key, given == null ? new JSONArray() : new JSONArray(given.toString()));
        }
        return comments.get(key);
    }

    /** Page "Page" of "PageSize" comments with the list's page and comment counts. */
    private static JSONObject page(JSONArray list, StubServer.Request request) throws Exception {
        int size = Math.max(1, request.intParam("PageSize", 20));
        int page = Math.max(1, request.intParam("Page", 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
            items.put(list.get(i));
        }
        return new JSONObject().put("Items", items).put("TotalCount", list.length())
                .put("PageCount", Math.max(1, (list.length() + size - 1) / size));
    }

    /** A silent 8 kHz mono WAV file of the given length. */
    private static byte[] wav(int seconds) throws Exception {
        int samples = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes("US-ASCII"));
        int32(out, 36 + samples);
        out.write("WAVEfmt ".getBytes("US-ASCII"));
        int32(out, 16);
        out.write(new byte[] {1, 0, 1, 0});
        int32(out, 8000);
        int32(out, 8000);
        out.write(new byte[] {1, 0, 8, 0});
        out.write("data".getBytes("US-ASCII"));
        int32(out, samples);
        byte[] silence = new byte[samples];
        java.util.Arrays.fill(silence, (byte) 128);
        out.write(silence);
        return out.toByteArray();
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }
}
