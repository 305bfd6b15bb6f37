package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import cn.zhui.client2441821.BaseActivity;

/** Image URLs sized for the screen, and the evaluation's form upload. */
public final class ImageLoaderUtil {
    private ImageLoaderUtil() {
    }

    /** url asking for an image of w x h pixels. */
    public static String buildImageUrl(BaseActivity activity, String url, int w, int h) {
        // A null or empty url comes back unchanged, with no size added.
        if (url == null || url.length() == 0) {
            return url;
        }
        // The separator depends on whether a query already exists; for example "a.jpg" with 100
        // and 80 gives "a.jpg?w=100&h=80".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h;
    }

    /** Posts an order's evaluation (comment msg and picture ids) as a form to WsOrderFinish. */
    public static UploadResponse submitOrderPics(BaseActivity activity, long tid, String msg, long itemId, long score,
            long type, String picIds, String params) throws Exception {
        // params and the common params are joined with no separator between them.
        String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.pageExtension
                + "?" + params + ApiConfig.getCommonParams(activity);
        // msg and picIds are encoded here, and a null in either throws before any connection is
        // opened.
        byte[] body = ("msg=" + URLEncoder.encode(msg, "UTF-8") + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8"))
                .getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
        // The "\\A" delimiter makes next() return the whole stream; an empty body yields "", which
        // then fails as JSON.
        java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        String answer = in.hasNext() ? in.next() : "";
        connection.disconnect();
        return new UploadResponse(new JSONObject(answer));
    }
}
