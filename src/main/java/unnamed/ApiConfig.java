package unnamed;

import android.content.Context;

import cn.zhui.client2441821.R;

/** Where the platform's API is and what every request carries. */
public final class ApiConfig {
    /** The extension of every API page. */
    public static String pageExtension = "aspx";
    /** The login string the server gave this device; sent with every request. */
    public static String loginStr = "";
    /** The last location fix as "latitude,longitude", sent with every request when known. */
    public static String location;

    private ApiConfig() {
    }

    /** The server's base URL (setting "server.url", else the string resource) followed by path. */
    public static String getBaseUrl(Context context, String path) {
        // A "server.url" system property overrides the address in the string resource.
        String base = System.getProperty("server.url");
        if (base == null) {
            base = context.getString(R.string.server_url);
        }
        // No separator is added between the two: getBaseUrl(ctx, "/x") gives the base followed
        // directly by "/x".
        return base + path;
    }

    /** The trailing parameters of every request, starting with "&". */
    public static String getCommonParams(Context context) {
        StringBuilder params = new StringBuilder();
        // The login string is always sent, as an empty value until one is stored.
        params.append("&LoginStr=").append(encode(loginStr));
        params.append("&AppID=").append(encode(context.getPackageName()));
        // Location is sent only after a fix has been stored.
        if (location != null) {
            params.append("&Location=").append(encode(location));
        }
        return params.toString();
    }

    private static String encode(String value) {
        try {
            // Null is sent as an empty value.
            return java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch does not run in practice.
            return "";
        }
    }
}
