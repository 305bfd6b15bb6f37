package cn.zhui.client2441821.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Two stacked pages: on each step the back page (the next entry) takes the front page's place. The
 * step is not animated (the mode names no animation here).
 */
public class MyRoller extends FrameLayout {
    public FrameLayout front;
    public FrameLayout back;

    /**
     * back is added first so front, the later child, draws on top of it.
     */
    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new FrameLayout(context);
        front = new FrameLayout(context);
        addView(back);
        addView(front);
    }

    /**
     * mode is not read; each call shows back and hides front.
     */
    public void setAnimation(int mode) {
        front.setVisibility(INVISIBLE);
        back.setVisibility(VISIBLE);
    }
}
