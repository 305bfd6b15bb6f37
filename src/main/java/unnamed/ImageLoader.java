package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/** Loads images into views in the background, with a memory cache and a queue of waiting loads. */
public class ImageLoader {
    /**
     * Weak keys mean a view that nothing else references drops out of this map.
     */
    private static final Map<ImageView, BitmapLoadTask> boundTasks = new WeakHashMap<ImageView, BitmapLoadTask>();
    public final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    public final ArrayList<PendingImageTask> pendingTasks = new ArrayList<PendingImageTask>();
    public Context context;

    public ImageLoader() {
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** The load that is bound to view, or null. */
    static BitmapLoadTask access$2800(ImageView view) {
        synchronized (boundTasks) {
            return boundTasks.get(view);
        }
    }

    /**
     * Shows the image at url in view: from the cache, else the default (a Bitmap or Drawable) until
     * the load of the given type finishes.
     */
    public void loadImage(Context ctx, String url, ImageView view, Object defaultImage, int width, int height,
                          String extra, int type) {
        // A null url is treated as the empty string, so it shares a single cache entry.
        if (url == null) {
            url = "";
        }
        // The first context given is kept, and later ones don't replace it.
        if (context == null) {
            context = ctx;
        }
        Bitmap cached;
        synchronized (cache) {
            cached = cache.get(url);
        }
        BitmapLoadTask task = cached == null ? new BitmapLoadTask(this, view) : null;
        synchronized (boundTasks) {
            // A cache hit binds null, so the view is left with no bound load.
            boundTasks.put(view, task);
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Any other defaultImage, null included, leaves the view's current image showing while it
        // loads.
        if (defaultImage instanceof Bitmap) {
            view.setImageBitmap((Bitmap) defaultImage);
        } else if (defaultImage instanceof Drawable) {
            view.setImageDrawable((Drawable) defaultImage);
        }
        try {
            // When the pool refuses the work, the load waits in pendingTasks instead of being
            // dropped.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ctx, url, extra, width, height, type);
        } catch (RejectedExecutionException e) {
            pendingTasks.add(new PendingImageTask(task, ctx, url, extra, width, height, type));
        }
    }
}
