package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Loads images into views off the UI thread, showing the default image meanwhile. */
public class ImageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
                          int width, int height, Object extra, int type) {
        if (defaultImage != null) {
            view.setImageBitmap(defaultImage);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = HttpHelper.fetchBitmap(context, url);
                    handler.post(new Runnable() {
                        public void run() {
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    ContentUtil.logInfo("image " + url + ": " + e);
                }
            }
        }).start();
    }
}
