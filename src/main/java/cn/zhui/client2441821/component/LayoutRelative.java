package cn.zhui.client2441821.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The root layout of a screen; embedded targets are added to it. */
public class LayoutRelative extends RelativeLayout {
    public LayoutRelative(Context context) {
        super(context);
    }

    /** Whether this layout may take a swipe from the view inside it. */
    public boolean touchable;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
