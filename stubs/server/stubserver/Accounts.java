package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accounts and background notices. Passport users by name ("UserName", "Password", "LoginStr"), passwords
 * read from the posted form alone;
 * shop logins by phone and text-message code; push tokens bound by /apns/Bind; the update offer of
 * site.json "update"; notices, polled by /utility/CheckNew and pushed on a socket (setting
 * "push.server") to every connected client as one JSON line each.
 */
public class Accounts {
    /** Passport users by user name, with the auto-registered ones. */
    public static final Map<String, JSONObject> users = Startup.users;
    /** The last code sent to each phone. */
    public static final Map<String, String> phoneCodes = new HashMap<String, String>();
    /** How often each push token was bound. */
    public static final Map<String, Integer> bindings = new HashMap<String, Integer>();
    private static final List<JSONObject> notices = new ArrayList<JSONObject>();
    private static final List<Socket> pushClients = new ArrayList<Socket>();
    private static final Random random = new Random();

    static void register(final StubServer s) throws IOException, JSONException {
        JSONArray initial = s.site.optJSONArray("notices");
        for (int i = 0; initial != null && i < initial.length(); i++) {
            JSONObject notice = initial.getJSONObject(i);
            addNotice(notice.getString("NewContent"), notice.getInt("ZhuiType"), notice.getInt("ZhuiId"));
        }
        s.register("/passport/UserLogin", request -> {
            JSONObject user = users.get(request.param("u"));
            if (user == null || !user.getString("Password").equals(request.formParam("p"))) {
                return StubServer.fail("Wrong user name or password");
            }
            return answer("Welcome, " + user.getString("UserName")).put("LoginStr", user.getString("LoginStr"));
        });
        s.register("/passport/UserReg", request -> {
            String name = request.param("UserName");
            if (users.containsKey(name)) {
                return StubServer.fail("The user name " + name + " is taken");
            }
            JSONObject user = new JSONObject().put("UserName", name).put("Password", request.formParam("PassWord"))
                    .put("LoginStr", "LS" + UUID.randomUUID()).put("UserPhone", request.param("UserPhone"))
                    .put("UserEmail", request.param("UserEmail"));
            users.put(name, user);
            return answer("Registered " + name).put("LoginStr", user.getString("LoginStr"));
        });
        s.register("/passport/UserPswEdit", request -> {
            JSONObject user = loggedIn(request);
            if (user == null || !user.getString("Password").equals(request.formParam("OldPassWord"))) {
                return StubServer.fail(user == null ? "Please log in first" : "The old password is wrong");
            }
            user.put("Password", request.formParam("NewPassWord"));
            return answer("Your password is changed");
        });
        s.register("/passport/UserNameEdit", request -> {
            JSONObject user = loggedIn(request);
            String name = request.param("NewUserName");
            if (user == null || !user.getString("Password").equals(request.formParam("PassWord"))) {
                return StubServer.fail(user == null ? "Please log in first" : "The password is wrong");
            }
            if (name.isEmpty() || users.containsKey(name)) {
                return StubServer.fail("The user name " + name + " is taken");
            }
            users.remove(user.getString("UserName"));
            users.put(name, user.put("UserName", name));
            return answer("Your user name is now " + name).put("LoginStr", user.getString("LoginStr"));
        });
        s.register("/weshop/login/WsUserLoginSendPhoneCode", request -> {
            String phone = request.param("phone");
            if (!phone.matches("\\d{11}")) {
                return StubServer.fail(phone + " is not a phone number");
            }
            phoneCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return answer("The code was sent to " + phone);
        });
        s.register("/weshop/login/WsUserLoginByPhone", request -> {
            String code = phoneCodes.get(request.param("phone"));
            if (code == null || !code.equals(request.param("code"))) {
                return StubServer.fail("Wrong code");
            }
            phoneCodes.remove(request.param("phone"));
            return answer("Logged in as " + request.param("phone")).put("Token", "WS" + UUID.randomUUID())
                    .put("DynamicListId", "my-dynamics").put("FansListId", "my-fans");
        });
        s.register("/weshop/login/WsUserLogout", request -> answer("Logged out"));
        s.register("/weshop/item/WsItemFavList", request -> {
            JSONArray all = s.site.getJSONArray("favorites");
            JSONArray page = new JSONArray();
            int size = request.intParam("PageSize", 20);
            int first = (request.intParam("CurrentPage", 1) - 1) * size;
            for (int i = first; i < Math.min(first + size, all.length()); i++) {
                page.put(all.get(i));
            }
            return new JSONObject().put("Items", page)
                    .put("PageInfo", new JSONObject().put("TotalPages", (all.length() + size - 1) / size));
        });
        s.register("/utility/Update", request -> {
            JSONObject update = s.site.optJSONObject("update");
            return update == null ? StubServer.fail("This is the newest version") : new JSONObject(update.toString());
        });
        s.register("/apns/Bind", request -> {
            bindings.merge(request.param("TOKEN"), 1, Integer::sum);
            return answer("Bound");
        });
        s.register("/utility/CheckNew", request -> {
            JSONArray found = new JSONArray();
            synchronized (notices) {
                for (JSONObject notice : notices) {
                    if (notice.getLong("NewLastId") > request.intParam("LastID", 0)) {
                        found.put(notice);
                    }
                }
            }
            return new JSONObject().put("Notices", found);
        });
        int port = s.base.endsWith(":8765") ? 8766 : 0;
        final ServerSocket push = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("push.server", "127.0.0.1:" + push.getLocalPort());
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = push.accept();
                    new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine();
                    synchronized (pushClients) {
                        pushClients.add(client);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** A new notice: kept for polling and pushed to every connected client. */
    public static JSONObject addNotice(String content, int zhuiType, int zhuiId) throws JSONException {
        JSONObject notice;
        synchronized (notices) {
            notice = new JSONObject().put("Scid", 1).put("SoftId", 1).put("NewLastId", notices.size() + 1)
                    .put("NewContent", content).put("ZhuiType", zhuiType).put("ZhuiId", zhuiId);
            notices.add(notice);
        }
        synchronized (pushClients) {
            for (Socket client : new ArrayList<Socket>(pushClients)) {
                try {
                    OutputStream out = client.getOutputStream();
                    out.write((notice + "\n").getBytes("UTF-8"));
                    out.flush();
                } catch (IOException e) {
                    pushClients.remove(client);
                }
            }
        }
        return notice;
    }

    /** How many push clients are connected. */
    public static int pushClients() {
        synchronized (pushClients) {
            return pushClients.size();
        }
    }

    static JSONObject loggedIn(StubServer.Request request) {
        for (JSONObject user : users.values()) {
            if (user.optString("LoginStr").equals(request.param("LoginStr"))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject answer(String message) throws JSONException {
        return new JSONObject().put("StatusInfo", StubServer.status(true, message, null));
    }
}
