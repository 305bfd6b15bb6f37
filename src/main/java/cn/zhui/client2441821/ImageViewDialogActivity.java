package cn.zhui.client2441821;

import android.app.Activity;

/** Shows the image of the extra "SourceID" (completed by the image viewer issue). */
public class ImageViewDialogActivity extends Activity {
}
