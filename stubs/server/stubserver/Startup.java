package stubserver;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Start-up: device registration (/passport/UserRegAuto), the start-up notice (/utility/Notice: site.json
 * "config" "Notice" {Id, Message, Url}, when its Id is above the LastID the app confirmed), page
 * statistics (/utility/PageStats), the about page (/utility/About) and the home page (/module/Home) in the mode that site.json
 * "config" "HomeMode" names: "native" (its blocks) or "html" ("HomeHtml", with the home page's
 * actions and groups for its links), with the app's start mode: "config" "StartMode" "native", "html" or
 * "phonegap" (the web app at "StartUrl").
 */
public class Startup {
    /** The registered users by user name: "UserName", "Password", "LoginStr". */
    public static final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
    /** The page statistics: hits by page address. */
    public static final Map<String, Integer> pageHits = new ConcurrentHashMap<String, Integer>();
    private static final Random random = new Random();

    static void register(final StubServer s) {
        s.register("/passport/UserRegAuto", request -> {
            String name = "user" + (10000 + users.size());
            String password = String.valueOf(100000 + random.nextInt(900000));
            JSONObject user = new JSONObject().put("UserName", name).put("Password", password)
                    .put("LoginStr", UUID.randomUUID().toString()).put("DevName", request.param("DevName"));
            users.put(name, user);
            return new JSONObject().put("StatusInfo", StubServer.status(true, "Welcome", null))
                    .put("Username", name).put("Password", password).put("LoginString", user.getString("LoginStr"));
        });
        s.register("/utility/Notice", request -> {
            JSONObject notice = s.site.getJSONObject("config").optJSONObject("Notice");
            JSONObject answer = StubServer.ok();
            if (notice != null && notice.getInt("Id") > request.intParam("LastID", 0)) {
                answer.put("Notice", notice);
            }
            return answer;
        });
        s.register("/utility/PageStats", request -> {
            pageHits.merge(request.param("Url"), 1, Integer::sum);
            return StubServer.ok();
        });
        s.register("/utility/About", request -> s.site.getJSONObject("config").getString("About"));
        s.register("/module/Home", request -> {
            JSONObject page = s.site.getJSONObject("pages").getJSONObject("Home");
            JSONObject module = Modules.module(s, "Home");
            JSONObject config = s.site.getJSONObject("config");
            if (config.optString("HomeMode").equals("html")) {
                module.put("Html", config.getString("HomeHtml"));
            }
            return new JSONObject().put("Config", module).put("Actions", page.optJSONArray("Actions"))
                    .put("Groups", page.optJSONArray("Groups"))
                    .put("StartMode", config.optString("StartMode", "native")).put("StartUrl", config.optString("StartUrl"));
        });
    }
}
