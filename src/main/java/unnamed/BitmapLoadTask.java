/*
 * Loads one image for an ImageView off the main thread. When it finishes, it caches the image and
 * starts queued loads. loadBitmap chooses a source by load type: a media-store thumbnail (types 4
 * and 5), a local file (type 6), or a URL downloaded into a private cache file. A downloaded file
 * is decoded at full size for type 2 and subsampled for the other types. onPostExecute stores
 * non-null results in the loader's shared cache and launches pending tasks. On failure it falls
 * back to a default drawable, and it sets the bitmap only if the view is still bound to this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import android.widget.ImageView;

import cn.zhui.client2441821.R;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class BitmapLoadTask extends AsyncTask
{
  /**
   * The view is held weakly so a slow load does not keep a discarded view alive.
   */
  private final WeakReference viewRef;
  /**
   * Set in loadBitmap and, for type 1, rewritten there; onPostExecute uses the final value as the
   * cache key.
   */
  String url;
  private ImageLoader loader;
  /**
   * Read from params[5] and possibly forced to 2 in loadBitmap; type 4 results are never put in
   * the cache.
   */
  private int loadType;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadBitmap(paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    // A cancelled task is treated like a failed load: nothing is cached, no pending task is
    // started, and the default image is used.
    if (isCancelled())
      localBitmap = null;
    if (localBitmap != null)
    {
      // The cache is shared with other tasks of the same loader, so writes are made while holding
      // its lock.
      if (this.loadType != 4)
        synchronized (this.loader.cache)
        {
          this.loader.cache.put(this.url, localBitmap);
        }
      int i = 0;
      // The index advances only when a task is skipped; a started task is removed, which slides
      // the next one into index i. For example, with [A running, B pending], A is skipped (i
      // becomes 1), then B is executed and removed, and the loop ends at size 1.
      while (i < this.loader.pendingTasks.size())
      {
        PendingImageTask localPendingImageTask = (PendingImageTask)this.loader.pendingTasks.get(i);
        try
        {
          // A task can be executed only once, so only tasks still pending are launched; any
          // exception stops the walk and leaves the rest queued.
          if ((localPendingImageTask.task.getStatus() != AsyncTask.Status.RUNNING) && (localPendingImageTask.task.getStatus() != AsyncTask.Status.FINISHED))
          {
            localPendingImageTask.task.execute(new Object[] { localPendingImageTask.context, localPendingImageTask.url, localPendingImageTask.extra, Integer.valueOf(localPendingImageTask.width), Integer.valueOf(localPendingImageTask.height), Integer.valueOf(localPendingImageTask.loadType) });
            this.loader.pendingTasks.remove(i);
          }
          else
            i++;
        }
        catch (RejectedExecutionException localRejectedExecutionException)
        {
          localRejectedExecutionException.printStackTrace();
          break;
        }
        catch (IllegalStateException localIllegalStateException)
        {
          localIllegalStateException.printStackTrace();
          break;
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          break;
        }
      }
    }
    else
    {
      ContentUtil.logDebug("ImageDownload ERROR", "bitmap = null");
      ContentUtil.logDebug("ImageDownload ERROR", "bitmapURL =" + this.url);
      try
      {
        // If loading the default drawable runs out of memory, localBitmap stays null and the view
        // is set to no bitmap.
        localBitmap = ((BitmapDrawable)this.loader.context.getResources().getDrawable(R.drawable.default_image)).getBitmap();
      }
      catch (OutOfMemoryError localOutOfMemoryError)
      {
      }
    }
    if (this.viewRef != null)
    {
      ImageView localRoundImageView = (ImageView)this.viewRef.get();
      // The bitmap is applied only when ImageLoader.access$2800 for this view returns this very
      // task.
      if (this == ImageLoader.access$2800(localRoundImageView))
        localRoundImageView.setImageBitmap(localBitmap);
    }
  }

  public BitmapLoadTask(ImageLoader paramImageLoader, ImageView paramRoundImageView)
  {
    this.loader = paramImageLoader;
    this.viewRef = new WeakReference(paramRoundImageView);
  }

  /**
   * Expects params in the order context, url, extra, then two integers at indexes 3 and 4, and the
   * load type at index 5. Returns null for an empty URL, on errors and on out-of-memory.
   */
  private Bitmap loadBitmap(Object[] params)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inDither = false;
    // RGB_565 takes two bytes per pixel instead of the four of ARGB_8888, which halves the memory
    // of each decoded image.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Context context = (Context)params[0];
    this.url = ((String)params[1]);
    String extra = (String)params[2];
    if (params.length > 2)
      ((Integer)params[3]).intValue();
    if (params.length > 3)
      ((Integer)params[4]).intValue();
    this.loadType = ((Integer)params[5]).intValue();
    // When the URL lacks the host string checked here and the type is below 4, the type becomes 2,
    // so the image is decoded at full size and the type-1 URL rewrite is skipped.
    if ((this.url.indexOf("img.imagehost.example") < 0) && (this.loadType < 4))
      this.loadType = 2;
    if (this.url.equals(""))
      return null;
    // Only type 1 resolves the URL through ContentUtil.resolveImageUrl, and only after the
    // empty-URL check.
    if (this.loadType == 1)
      this.url = ContentUtil.resolveImageUrl(context, this.url, extra);
    String cacheFileName = null;
    Bitmap bounds = null;
    try
    {
      switch (this.loadType)
      {
      case 4:
      case 5:
        // For types 4 and 5 the url holds a media-store image id; a non-numeric value throws, and
        // the catch below returns null.
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(this.url), MediaStore.Images.Thumbnails.MINI_KIND, options);
      case 6:
        return BitmapFactory.decodeFile(this.url);
      default:
        // The file name is derived from a hash of the URL, so the same URL always maps to the same
        // private file.
        cacheFileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(this.url);
        if (context == null)
        {
          ContentUtil.logDebug("ImageDownload ERROR", "UrlMD5FileName = " + cacheFileName);
          ContentUtil.logDebug("ImageDownload ERROR", "context = null");
        }
        // MODE_PRIVATE truncates any earlier file of this name, so each load writes the download
        // afresh.
        FileOutputStream outputStream = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
        int retries = 0;
        try
        {
          HttpHelper.download(context, this.url, outputStream);
        }
        catch (Exception downloadError)
        {
          // up to three more attempts before the cache file is dropped
          boolean downloaded = false;
          while (retries < 3)
          {
            try
            {
              ContentUtil.logDebug("ImageDownload ERROR", "retry");
              ContentUtil.logDebug("ImageDownload ERROR", "retry imageUrl = " + this.url);
              // each retry starts the cache file afresh, without the failed attempt's bytes
              outputStream.close();
              outputStream = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
              HttpHelper.download(context, this.url, outputStream);
              downloaded = true;
              break;
            }
            catch (Exception retryError)
            {
              retries++;
            }
          }
          if (!downloaded)
          {
            context.deleteFile(cacheFileName);
            outputStream.close();
          }
        }
        // Type 2 decodes the downloaded file at full size; the other URL types first read only its
        // dimensions.
        if (this.loadType == 2)
          return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns
        // null, so bounds stays null and every later fallback returns null.
        bounds = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
        break;
      }
    }
    catch (OutOfMemoryError outOfMemoryError)
    {
      return null;
    }
    catch (Exception exception)
    {
      ContentUtil.logDebug("ImageDownload ERROR", "imageUrl = " + this.url);
      exception.printStackTrace();
      return null;
    }
    try
    {
      try
      {
        // scale down so that the larger side ends up near 200 pixels
        int widthRatio = options.outWidth / 200;
        // For example, a 1000×600 image gives ratios 5 and 3, so inSampleSize is 5 and the result
        // is about 200×120. An image smaller than 200 pixels on both sides gives 0, which the
        // decoder treats as 1.
        int heightRatio = options.outHeight / 200;
        if (widthRatio > heightRatio)
          heightRatio = widthRatio;
        options.inSampleSize = heightRatio;
        options.inJustDecodeBounds = false;
      }
      catch (OutOfMemoryError outOfMemoryError)
      {
        return bounds;
      }
      try
      {
        // The second decode reuses the same options, now with the sample size set and bounds-only
        // mode off, so it reads the pixels.
        return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
      }
      catch (OutOfMemoryError outOfMemoryError)
      {
      }
    }
    catch (Exception exception)
    {
      ContentUtil.logDebug("ImageDownload ERROR", "imageUrl = " + this.url);
      exception.printStackTrace();
    }
    // Reached when the sized decode fails, with the bounds-only result, which is null.
    return bounds;
  }
}
