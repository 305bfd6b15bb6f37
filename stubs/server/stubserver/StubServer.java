package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the platform's HTTP API, which can't be had here. Serves the site's content from
 * site.json beside it and keeps users, sessions, carts, orders, messages and comments in memory.
 * Each area of the API registers its endpoints (path without the page extension) in the
 * constructor. Every JSON answer carries "StatusInfo". "{base}" in an answer becomes this server's
 * address. Start it alone on port 8765 (the app's server_url) with: mvn -q test-compile exec:java
 * -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
 */
public class StubServer {
    /** An endpoint: answers a request with a JSONObject, a String (HTML) or byte[] (a file). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request: its path without extension and its query and form parameters. */
    public static class Request {
        public String path;
        public String method;
        public final Map<String, String> params = new HashMap<String, String>();
        /** The parameters of a form body alone (passwords are posted, never put in the query). */
        public final Map<String, String> form = new HashMap<String, String>();
        public byte[] body;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String formParam(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static StubServer running;

    public final JSONObject site;
    public final String base;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();

    public StubServer(int port) throws IOException, JSONException {
        site = new JSONObject(new String(Files.readAllBytes(file("site.json").toPath()), "UTF-8"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        register("/img", new Handler() {
            public Object handle(Request request) throws IOException {
                String name = request.path.substring(request.path.lastIndexOf('/') + 1);
                File image = file("img/" + name + ".png");
                return Files.readAllBytes((image.exists() ? image : file("img/image.png")).toPath());
            }
        });
        Forms.register(this);
        Messages.register(this);
        Modules.register(this);
        Lists.register(this);
        PhoneGapStart.register(this);
        Accounts.register(this);
        Startup.register(this);
        Contents.register(this);
        Shop.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    /**
     * The server of this JVM, started on a free port at first call; the app is pointed at it, and
     * Java's proxy setting too, so that the code's one fixed host (UploadPicTask's) reaches it.
     */
    public static synchronized StubServer start() throws IOException, JSONException {
        if (running == null) {
            running = new StubServer(0);
        }
        System.setProperty("server.url", running.base);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.http.getAddress().getPort()));
        return running;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + server.base);
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A file of stubs/server. */
    public static File file(String name) {
        File dir = new File("stubs/server");
        if (!dir.exists()) {
            dir = new File(System.getProperty("user.dir"), "stubs/server");
        }
        return new File(dir, name);
    }

    /** An answer whose status is a success. */
    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("StatusInfo", status(true, "", null));
    }

    /** An answer whose status is a failure with message. */
    public static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("StatusInfo", status(false, message, null));
    }

    public static JSONObject status(boolean success, String message, JSONArray actions) throws JSONException {
        return new JSONObject().put("Success", success).put("Message", message)
                .put("Actions", actions == null ? new JSONArray() : actions).put("NoRetry", false);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int dot = path.lastIndexOf('.');
        request.path = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
        parse(request.params, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        request.body = body.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.form, new String(request.body, "UTF-8"));
            request.params.putAll(request.form);
        }
        Handler handler = null;
        for (String prefix = request.path; handler == null && prefix.length() > 0;
             prefix = prefix.substring(0, Math.max(0, prefix.lastIndexOf('/')))) {
            handler = handlers.get(prefix);
        }
        int code = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            Object answer = handler == null ? null : handler.handle(request);
            if (answer == null) {
                code = 404;
                out = ("no endpoint " + request.path).getBytes("UTF-8");
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                contentType = request.path.startsWith("/img") ? "image/png" : "application/octet-stream";
            } else {
                if (answer instanceof String) {
                    contentType = "text/html; charset=utf-8";
                } else if (!((JSONObject) answer).has("StatusInfo")) {
                    ((JSONObject) answer).put("StatusInfo", status(true, "", null));
                }
                out = answer.toString().replace("{base}", base).getBytes("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void parse(Map<String, String> params, String query) throws IOException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
