package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP access to the platform. The mode and the two flags of fetch/request select caching in the
 * platform's client; answers are always fetched fresh here.
 */
public final class HttpHelper {
    private HttpHelper() {
    }

    /** The body of a GET of url, as text. */
    public static String fetch(Context context, String url, int mode, boolean cache, boolean refresh)
            throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        download(context, url, out);
        // The body is decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }

    /** The JSON answer of a GET of url. */
    public static JSONObject request(Context context, String url, int mode, boolean cache, boolean refresh)
            throws IOException, JSONException {
        // An empty or non-object body throws JSONException.
        return new JSONObject(fetch(context, url, mode, cache, refresh));
    }

    /** The body of a POST of the form params (already encoded) to url, as text. */
    public static String post(Context context, String url, String params) throws IOException {
        ContentUtil.logDebug("HttpHelper", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The limits are 15 s to connect and 30 s between reads, the same as download; uploadFile
        // sets neither.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        // params is written as given, so the caller must have form-encoded it.
        out.write(params.getBytes("UTF-8"));
        // Closing ends the request body before the answer is read.
        out.close();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        read(connection, url, answer);
        return answer.toString("UTF-8");
    }

    /** The image at url, or null when it can't be read. */
    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        download(context, url, out);
        byte[] data = out.toByteArray();
        // decodeByteArray returns null for bytes that are not an image, an empty body included.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Copies the body of a GET of url into out. */
    public static void download(Context context, String url, OutputStream out) throws IOException {
        ContentUtil.logDebug("HttpHelper", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        read(connection, url, out);
    }

    /** Copies the answer of connection into out, then disconnects. */
    private static void read(HttpURLConnection connection, String url, OutputStream out) throws IOException {
        try {
            // A code of 400 or more throws with the code and URL in the message, and nothing is
            // copied into out.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        } finally {
            // This runs even when the status check or the copy throws.
            connection.disconnect();
        }
    }

    /** Posts files as multipart/form-data to url?params; item.progress follows the bytes sent,
     *  and the adapter is told on handler's thread. The answer is JSON. */
    public static JSONObject uploadFile(Context context, String url, String params, UploadFile[] files,
            android.os.Handler handler, final android.widget.BaseAdapter adapter, PicItem item)
            throws IOException, JSONException {
        // The boundary changes every millisecond, which makes it unlikely to appear inside the
        // file bytes.
        String boundary = "----zhui" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Each part is a boundary line, headers, a blank line, the bytes, then CRLF; a file with
        // null data becomes an empty part.
        for (UploadFile file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.id + "\"; filename=\""
                    + file.name + "\"\r\nContent-Type: " + file.mimeType + "\r\n\r\n").getBytes("UTF-8"));
            if (file.data != null) {
                body.write(file.data);
            }
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary carries a trailing "--" and ends the body.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] data = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
        connection.setDoOutput(true);
        // The whole body is built in memory first so its exact length is known for fixed-length
        // streaming.
        connection.setFixedLengthStreamingMode(data.length);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            OutputStream out = connection.getOutputStream();
            for (int sent = 0; sent < data.length; ) {
                // The body goes out in 4096-byte chunks so progress can move; for 10000 bytes
                // progress reads 40, 81, then 99.
                int n = Math.min(4096, data.length - sent);
                out.write(data, sent, n);
                sent += n;
                // sent * 100L is computed as a long so large bodies don't overflow int; the value
                // is capped at 99 even after the last chunk.
                item.progress = Math.min(99, (int) (sent * 100L / data.length));
                // One post per chunk, so the adapter is refreshed on the handler's thread and not
                // on this writing thread.
                handler.post(new Runnable() {
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            out.close();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // An error status makes getInputStream throw IOException, so there is no separate
            // check here.
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
