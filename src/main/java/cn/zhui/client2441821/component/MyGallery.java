package cn.zhui.client2441821.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that the module page's scroll tasks step while its page is in front; each step runs on the UI thread. */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the selection one item forward; the move happens later, on the UI thread.
     */
    public void scrollToNext() {
        step(1);
    }

    public void scrollToPrevious() {
        step(-1);
    }

    /**
     * Runs inside post so the view is read and changed on the UI thread. A step past either end is
     * dropped, and so is a step while the page is not in front.
     */
    private void step(final int delta) {
        post(new Runnable() {
            public void run() {
                int position = getSelectedItemPosition() + delta;
                if (position >= 0 && position < getCount() && ModulePageLayout.inFront(MyGallery.this)) {
                    setSelection(position);
                }
            }
        });
    }
}
