package cn.zhui.client2441821.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The root layout of a screen; embedded targets are added to it. */
public class LayoutRelative extends RelativeLayout {
    private boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    /** Whether the layout may take touches for itself (off while a gallery inside it is swiped). */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
