package unnamed;

import android.content.Context;

/** Screen units, resource lookups by name and cache-file names. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to nearest: 10 dip at density 1.5 gives 15 px, and 3
        // dip gives 4.5 + 0.5 = 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A price with two decimals ("12.5" gives "12.50"); text that is no number stays as it is. */
    public static String formatPrice(String price) {
        try {
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when no resource has that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A stable file-name-safe hash of a URL. */
    public static String hash(String text) {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so an MD5 result is always 32 hex characters.
            for (byte b : md5.digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // The fallback is shorter and collides more easily, but is still hex only.
            return Integer.toHexString(text.hashCode());
        }
    }

    /** The PNG bytes of bitmap, which is recycled afterwards when recycle is set. */
    public static byte[] compress(android.graphics.Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // Recycled only after compressing; the bitmap must not be used afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
