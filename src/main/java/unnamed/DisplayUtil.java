package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Picture encoding for uploads. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** The bitmap as JPEG; png keeps it lossless as PNG. */
    public static byte[] compressBitmap(Bitmap bitmap, boolean png) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality 80 applies to JPEG only; PNG ignores it and stays lossless.
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
