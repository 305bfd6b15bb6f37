package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages, person pages, friend dynamics and albums. People come from site.json "people"; a
 * viewer is the request's LoginStr (or "me"). Conversations start from each person's "Messages"
 * and grow with /weshop/user/WsMsgAdd; unread counts are kept per viewer and conversation.
 */
public class Messages {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** Messages per conversation key ("a|b", a < b), oldest first. */
    private static final Map<String, List<JSONObject>> conversations = new HashMap<String, List<JSONObject>>();
    /** Unread counts: viewer id -> (peer id -> count). */
    private static final Map<Long, Map<Long, Integer>> unread = new HashMap<Long, Map<Long, Integer>>();
    /** Viewer ids by LoginStr; people have their own ids from site.json. */
    private static final Map<String, Long> viewers = new HashMap<String, Long>();

    static void register(final StubServer s) {
        s.register("/weshop/user/WsMsgLast", request -> {
            long me = viewer(s, request);
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (Long peer : peers(s, me)) {
                List<JSONObject> list = conversation(s, me, peer);
                if (list.isEmpty()) {
                    continue;
                }
                JSONObject last = list.get(list.size() - 1);
                JSONObject who = user(s, peer);
                rows.add(new JSONObject().put("Id", peer).put("Name", who.optString("Name"))
                        .put("AvatarUrl", who.optString("AvatarUrl")).put("Content", last.getString("Text"))
                        .put("Time", last.getString("Time")).put("UnreadCount", unread(me).getOrDefault(peer, 0)));
            }
            rows.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
            return page(rows, request.intParam("PageSize", 20), request.intParam("Page", 1), "Extra")
                    .put("PageCount", pageCount(rows.size(), request.intParam("PageSize", 20)));
        });
        s.register("/weshop/user/WsMsgHistory", request -> {
            long me = viewer(s, request);
            long peer = Long.parseLong(request.param("ToUserID"));
            List<JSONObject> newestFirst = new ArrayList<JSONObject>(conversation(s, me, peer));
            java.util.Collections.reverse(newestFirst);
            unread(me).put(peer, 0);
            int size = request.intParam("PageSize", 10);
            int page = request.intParam("Page", 1);
            JSONArray messages = new JSONArray();
            JSONArray users = new JSONArray();
            String lastTime = "";
            for (int i = (page - 1) * size; i < Math.min(newestFirst.size(), page * size); i++) {
                JSONObject m = newestFirst.get(i);
                long from = m.getLong("From");
                JSONObject who = user(s, from);
                messages.put(new JSONObject().put("Id", m.getLong("Id")).put("Time", m.getString("Time"))
                        .put("Mine", from == me).put("ImageUrl", who.optString("AvatarUrl"))
                        .put("Text", m.getString("Text")).put("ImageId", from));
                users.put(new JSONObject().put("UserId", from).put("Name", who.optString("Name"))
                        .put("AvatarUrl", who.optString("AvatarUrl")).put("SendTime", m.getString("Time")));
                lastTime = m.getString("Time");
            }
            return new JSONObject().put("Messages", messages).put("Users", users).put("Extra",
                    new JSONObject().put("PageCount", pageCount(newestFirst.size(), size)).put("LastTime", lastTime));
        });
        s.register("/weshop/user/WsMsgAdd", request -> {
            long me = viewer(s, request);
            long peer = Long.parseLong(request.param("ToUserID"));
            String text = request.param("Msg").trim();
            if (text.isEmpty()) {
                return StubServer.fail("Please enter a message.");
            }
            if (person(s, peer) == null) {
                return StubServer.fail("No such user.");
            }
            List<JSONObject> list = conversation(s, me, peer);
            list.add(message(list.size() + 1, me, text, TIME.format(new Date())));
            Map<Long, Integer> theirs = unread(peer);
            theirs.put(me, theirs.getOrDefault(me, 0) + 1);
            return StubServer.ok();
        });
        s.register("/weshop/user/PersonDetail", request -> {
            JSONObject p = person(s, request.intParam("ActionParam", 0));
            if (p == null || !p.has("Detail")) {
                return StubServer.fail("This person cannot be found.");
            }
            return new JSONObject().put("Content", new JSONObject().put("Data", p.getJSONObject("Detail")));
        });
        s.register("/weshop/user/WsFriendDynamic", request -> {
            long only = request.intParam("ActionParam", 0);
            JSONArray items = new JSONArray();
            JSONArray people = s.site.getJSONObject("people").getJSONArray("Persons");
            for (int i = 0; i < people.length(); i++) {
                JSONObject p = people.getJSONObject(i);
                if (only != 0 && p.getLong("UserId") != only) {
                    continue;
                }
                JSONArray posts = p.optJSONArray("Dynamics");
                for (int j = 0; posts != null && j < posts.length(); j++) {
                    items.put(new JSONObject(posts.getJSONObject(j).toString()).put("Name", p.getString("Name"))
                            .put("AvatarUrl", p.getString("AvatarUrl")));
                }
            }
            return new JSONObject().put("Items", items);
        });
        s.register("/weshop/user/WsAlbum", request -> {
            JSONObject p = person(s, request.intParam("ActionParam", 0));
            if (p == null || !p.has("Album")) {
                return StubServer.fail("This album cannot be found.");
            }
            return new JSONObject().put("Pictures", p.getJSONArray("Album"));
        });
    }

    private static JSONObject page(List<JSONObject> rows, int size, int page, String key) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
            out.put(rows.get(i));
        }
        return new JSONObject().put(key, out);
    }

    private static int pageCount(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    private static synchronized long viewer(StubServer s, StubServer.Request request) throws JSONException {
        String key = request.param("LoginStr");
        if (key.isEmpty()) {
            return s.site.getJSONObject("people").getJSONObject("Me").getLong("UserId");
        }
        Long id = viewers.get(key);
        if (id == null) {
            id = 2L + viewers.size();
            viewers.put(key, id);
        }
        return id;
    }

    private static JSONObject person(StubServer s, long id) throws JSONException {
        JSONArray people = s.site.getJSONObject("people").getJSONArray("Persons");
        for (int i = 0; i < people.length(); i++) {
            if (people.getJSONObject(i).getLong("UserId") == id) {
                return people.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject user(StubServer s, long id) throws JSONException {
        JSONObject p = person(s, id);
        return p != null ? p : s.site.getJSONObject("people").getJSONObject("Me");
    }

    /** The people this viewer has a conversation with: every person, and viewers who wrote. */
    private static List<Long> peers(StubServer s, long me) throws JSONException {
        List<Long> ids = new ArrayList<Long>();
        JSONArray people = s.site.getJSONObject("people").getJSONArray("Persons");
        for (int i = 0; i < people.length(); i++) {
            if (people.getJSONObject(i).getLong("UserId") != me) {
                ids.add(people.getJSONObject(i).getLong("UserId"));
            }
        }
        return ids;
    }

    private static synchronized Map<Long, Integer> unread(long who) {
        return unread.computeIfAbsent(who, k -> new HashMap<Long, Integer>());
    }

    /** The messages between a and b; a person's seed messages start a viewer's conversation. */
    private static synchronized List<JSONObject> conversation(StubServer s, long a, long b) throws JSONException {
        String key = Math.min(a, b) + "|" + Math.max(a, b);
        List<JSONObject> list = conversations.get(key);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            conversations.put(key, list);
            JSONObject p = person(s, Math.max(a, b));
            long viewer = Math.min(a, b);
            JSONArray seed = p == null ? null : p.optJSONArray("Messages");
            int fromThem = 0;
            for (int i = 0; seed != null && i < seed.length(); i++) {
                JSONObject m = seed.getJSONObject(i);
                boolean theirs = m.optBoolean("FromThem", true);
                list.add(message(i + 1, theirs ? p.getLong("UserId") : viewer, m.getString("Text"), m.getString("Time")));
                fromThem += theirs ? 1 : 0;
            }
            unread(viewer).put(Math.max(a, b), p == null ? 0 : p.optInt("Unread", fromThem));
        }
        return list;
    }

    private static JSONObject message(long id, long from, String text, String time) throws JSONException {
        return new JSONObject().put("Id", id).put("From", from).put("Text", text).put("Time", time);
    }
}
