/*
 * Holds every argument of one queued image load: the BitmapLoadTask, the context, the URL, the
 * extra string, the target width and height and the load type. All fields are final, so the load
 * can be started later with exactly these values.
 */
package unnamed;

import android.content.Context;

/** An image load waiting for a free worker. */
final class PendingImageTask {
    final BitmapLoadTask task;
    final Context context;
    final String url;
    final String extra;
    final int width;
    final int height;
    final int loadType;

    PendingImageTask(BitmapLoadTask task, Context context, String url, String extra, int width, int height,
                     int loadType) {
        this.task = task;
        this.context = context;
        this.url = url;
        this.extra = extra;
        this.width = width;
        this.height = height;
        this.loadType = loadType;
    }
}
