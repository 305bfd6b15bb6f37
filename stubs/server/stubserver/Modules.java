package stubserver;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module pages from site.json "pages": name -> {Html, BackgroundColor, BackgroundImage, Blocks
 * [{Type, Title, Style, Pages [{Title, Subtitle, ImageUrl, ActionItems, Link}]}], Actions, Groups}.
 * /module/Name: the page; /module/Module?ID=: a module alone (reloads); /module/Search?Word=: a page
 * listing the entries of all pages whose title holds the word. "Home" is the app's home page.
 */
public class Modules {
    static void register(final StubServer s) {
        s.register("/module", request -> {
            String name = request.path.substring(request.path.lastIndexOf('/') + 1);
            if (name.equals("Module")) {
                JSONObject module = module(s, request.param("ID"));
                return module == null ? StubServer.fail("No such module") : module;
            }
            JSONObject module = name.equals("Search") ? search(s, request.param("Word")) : module(s, name);
            if (module == null) {
                return StubServer.fail("No such page");
            }
            JSONObject page = s.site.getJSONObject("pages").optJSONObject(name);
            return new JSONObject().put("Config", module)
                    .put("Actions", page == null ? new JSONArray() : page.optJSONArray("Actions"))
                    .put("Groups", page == null ? new JSONArray() : page.optJSONArray("Groups"));
        });
    }

    /** The module of page id (without its actions and groups), or a search by "Search:word". */
    static JSONObject module(StubServer s, String id) throws JSONException {
        if (id.startsWith("Search:")) {
            return search(s, id.substring(7));
        }
        JSONObject page = s.site.getJSONObject("pages").optJSONObject(id);
        if (page == null) {
            return null;
        }
        JSONObject module = new JSONObject(page.toString()).put("Id", id);
        module.remove("Actions");
        module.remove("Groups");
        return module;
    }

    static JSONObject search(StubServer s, String word) throws JSONException {
        JSONArray found = new JSONArray();
        HashSet<String> titles = new HashSet<String>();
        JSONObject pages = s.site.getJSONObject("pages");
        for (Iterator<String> names = pages.keys(); names.hasNext(); ) {
            JSONArray blocks = pages.getJSONObject(names.next()).optJSONArray("Blocks");
            for (int b = 0; blocks != null && b < blocks.length(); b++) {
                JSONArray entries = blocks.getJSONObject(b).optJSONArray("Pages");
                for (int e = 0; entries != null && e < entries.length(); e++) {
                    String title = entries.getJSONObject(e).optString("Title");
                    if (title.toLowerCase().contains(word.toLowerCase()) && titles.add(title)) {
                        found.put(entries.getJSONObject(e));
                    }
                }
            }
        }
        JSONObject block = new JSONObject().put("Type", 2).put("Title", "Search: " + word).put("Pages", found);
        return new JSONObject().put("Id", "Search:" + word).put("Blocks", new JSONArray().put(block));
    }
}
