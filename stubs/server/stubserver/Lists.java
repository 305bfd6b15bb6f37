package stubserver;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists from site.json "lists": SourceID -> {Items [ResultItem], Count (Items repeated and numbered
 * up to Count), GridItems, Categories, ExtraInfo, PageSize (default 50), SortBy, LockedFromPage,
 * LockedMessage, LockedActions, Pool}. /list/List pages a list by Page and PageSize, filtered by the
 * pairs of ActionParam and by Category (each an item field), sorted by Sort (or SortBy; "-" descends).
 * A list with GridItems answers them while no ActionParam is given, else its Items. From
 * LockedFromPage on, pages are refused with LockedMessage and LockedActions. /list/Shake draws the
 * next item of the list's Pool that has stock left.
 * /map/StaticMap is the map image.
 */
public class Lists {
    /** Per shake list: the draws so far; per pool entry: how many were taken. */
    private static final Map<String, Integer> draws = new HashMap<String, Integer>();
    private static final Map<String, Integer> taken = new HashMap<String, Integer>();

    static void register(final StubServer s) {
        s.register("/list/List", request -> list(s, request));
        s.register("/list/Shake", request -> shake(s, request));
        s.register("/map/StaticMap", request -> Files.readAllBytes(StubServer.file("img/map.png").toPath()));
    }

    static JSONObject list(StubServer s, StubServer.Request request) throws JSONException {
        JSONObject list = s.site.getJSONObject("lists").optJSONObject(request.param("SourceID"));
        if (list == null) {
            return StubServer.fail("No such list");
        }
        int page = Math.max(1, request.intParam("Page", 1));
        int locked = list.optInt("LockedFromPage");
        if (locked > 0 && page >= locked) {
            return new JSONObject().put("StatusInfo", StubServer.status(false, list.optString("LockedMessage"),
                    list.optJSONArray("LockedActions")));
        }
        boolean grid = list.has("GridItems") && request.param("ActionParam").isEmpty();
        JSONArray source = grid ? list.getJSONArray("GridItems") : items(list);
        Map<String, String> filters = new HashMap<String, String>();
        for (String pair : request.param("ActionParam").split("&")) {
            if (pair.indexOf('=') > 0) {
                filters.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        if (!request.param("Category").isEmpty()) {
            filters.put("Category", request.param("Category"));
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (int i = 0; i < source.length(); i++) {
            JSONObject row = source.getJSONObject(i);
            boolean match = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                match &= row.optString(filter.getKey()).equals(filter.getValue());
            }
            if (match) {
                rows.add(row);
            }
        }
        sort(rows, request.param("Sort").isEmpty() ? list.optString("SortBy") : request.param("Sort"));
        int size = request.intParam("PageSize", 0) > 0 ? request.intParam("PageSize", 0) : list.optInt("PageSize", 50);
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, rows.size()); i++) {
            out.put(rows.get(i));
        }
        return new JSONObject().put(grid ? "GridItems" : "Items", out)
                .put("Categories", list.has("Categories") ? list.getJSONArray("Categories") : new JSONArray())
                .put("ExtraInfo", list.optString("ExtraInfo"))
                .put("PageInfo", new JSONObject().put("TotalPages", pages).put("CurrentPage", page));
    }

    /** The list's items (a shake list's: its Pool), repeated and numbered up to its Count. */
    static JSONArray items(JSONObject list) throws JSONException {
        JSONArray items = list.has("Items") ? list.optJSONArray("Items") : list.optJSONArray("Pool");
        int count = list.optInt("Count", items == null ? 0 : items.length());
        if (items == null || count <= items.length()) {
            return items == null ? new JSONArray() : items;
        }
        JSONArray all = new JSONArray();
        for (int i = 0; i < count; i++) {
            JSONObject item = new JSONObject(items.getJSONObject(i % items.length()).toString());
            all.put(item.put("Title", item.optString("Title") + " " + (i + 1)));
        }
        return all;
    }

    static void sort(List<JSONObject> rows, String sort) {
        if (sort.isEmpty()) {
            return;
        }
        final boolean down = sort.startsWith("-");
        final String field = down ? sort.substring(1) : sort;
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                String x = a.optString(field), y = b.optString(field);
                int order;
                try {
                    order = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                } catch (NumberFormatException e) {
                    order = x.compareTo(y);
                }
                return down ? -order : order;
            }
        });
    }

    static synchronized JSONObject shake(StubServer s, StubServer.Request request) throws JSONException {
        String source = request.param("SourceID");
        JSONObject list = s.site.getJSONObject("lists").optJSONObject(source);
        JSONArray pool = list == null ? null : list.optJSONArray("Pool");
        if (pool == null) {
            return StubServer.fail("No such draw");
        }
        int draw = draws.containsKey(source) ? draws.get(source) : 0;
        for (int i = 0; i < pool.length(); i++) {
            int index = (draw + i) % pool.length();
            JSONObject entry = pool.getJSONObject(index);
            String key = source + "#" + index;
            int used = taken.containsKey(key) ? taken.get(key) : 0;
            if (!entry.has("Stock") || used < entry.getInt("Stock")) {
                taken.put(key, used + 1);
                draws.put(source, index + 1);
                return new JSONObject().put("Items", new JSONArray().put(entry));
            }
        }
        return StubServer.fail("Nothing left to draw");
    }
}
