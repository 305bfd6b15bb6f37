/*
 * Loads the ad image off the UI thread and puts it into the overlay's ImageView. doInBackground
 * reads the image from a file cache keyed by a hash of the URL, or downloads, scales and caches
 * it. onPostExecute then sets the bitmap, adds the click listener for ad type 0 and marks the ad
 * loaded. The image-load latch is counted down in every outcome, so the startup thread awaiting it
 * is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2441821.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
    private Context context;
    ArrayList items;
    final PhoneGap gap;
    private ImageView imageView;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap icon = (Bitmap) result;
        if (icon != null) {
            this.imageView.setImageBitmap(icon);
            // Only ad type 0 gets a click action; for type 1 the image is shown but clicks do
            // nothing.
            if (this.gap.adConfig.adType == 0) {
                this.imageView.setOnClickListener(new AdClickListener(this));
            }
            PhoneGap.setAdLoaded(this.gap, true);
        }
        // This runs even when icon is null, so a failed load still unblocks the waiting thread;
        // setAdLoaded is then not called.
        PhoneGap.imageLoadLatch().countDown();
    }

    public AdImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items) {
        this.gap = gap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIcon(String... params) {
        Bitmap bitmap = null;
        try {
            String url = params[0];
            String path = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
            if (this.gap.getFileStreamPath(path).exists()) {
                bitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(path).getAbsolutePath());
            } else {
                Bitmap loaded = HttpHelper.fetchBitmap(this.context, url);
                int height = loaded.getHeight();
                int width = loaded.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int scaledWidth = (this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                // Example: on a 720-pixel-wide screen with a 400x200 source, scaledWidth is
                // 720*60/100 = 432 and the height is 200*432/400 = 216.
                bitmap = Bitmap.createScaledBitmap(loaded, scaledWidth, (height * scaledWidth) / width, true);
                loaded.recycle();
                FileOutputStream stream = this.gap.openFileOutput(path, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
