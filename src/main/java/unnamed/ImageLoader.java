package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Loads images into views off the UI thread. */
public class ImageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(final Context context, final String url, final ImageView view, Object defaultImage, int w,
            int h, String extra, int type) {
        if (url == null || !url.startsWith("http")) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = HttpHelper.fetchBitmap(context, url);
                    handler.post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
