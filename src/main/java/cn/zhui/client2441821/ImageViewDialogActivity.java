/*
 * Shows the image at the URL from extra "SourceID" in a web view, with a button below whose click
 * listener is given this activity; getSourceId hands the stored URL to other classes.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.OpenImageViewerClickListener;

/** A dialog that shows an image (extra "SourceID", its URL) with a button to the full viewer. */
public class ImageViewDialogActivity extends Activity {
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller leaves the extra out; the same string goes to loadUrl and is kept
        // for getSourceId.
        sourceId = getIntent().getStringExtra("SourceID");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView image = new WebView(this);
        image.loadUrl(sourceId);
        // Height 0 with weight 1 makes the web view take all the height the button does not use,
        // so the button stays on screen.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button full = new Button(this);
        full.setText(R.string.button_full_view);
        full.setOnClickListener(new OpenImageViewerClickListener(this));
        root.addView(full);
        setContentView(root);
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
