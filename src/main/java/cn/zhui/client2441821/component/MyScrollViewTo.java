package cn.zhui.client2441821.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ScrollAnimHandler;

/** A layout whose content, pulled away by an offset, slides back towards rest in 5 ms steps. */
public class MyScrollViewTo extends FrameLayout {
    private final ScrollAnimHandler handler = new ScrollAnimHandler(this);
    private int offset;
    private int speed;
    private boolean animating;

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts sliding the content back from offset, a tenth of the way each step. */
    public void slideBack(int from) {
        // The speed is a tenth of the offset, with the opposite sign and truncated toward zero.
        // For example, 95 gives -9 and -95 gives 9. An offset between -9 and 9 gives 0, so
        // animating is false from the start.
        offset = from;
        speed = -from / 10;
        animating = speed != 0;
        // Posts the first step; the handler carries on from offset and speed.
        handler.sendEmptyMessage(0);
    }

    public static int getOffset(MyScrollViewTo v) {
        return v.offset;
    }

    public static boolean isAnimating(MyScrollViewTo v) {
        return v.animating;
    }

    /** Moves the offset by one step. */
    public static void setOffset(MyScrollViewTo v, int step) {
        v.offset += step;
    }

    public static int getSpeed(MyScrollViewTo v) {
        return v.speed;
    }

    /** Sets the step; a step of 0 ends the slide. */
    public static void setSpeed(MyScrollViewTo v, int speed) {
        v.speed = speed;
        v.animating = speed != 0;
    }

    /**
     * The first child is taken as the content that slides.
     */
    public static View getContent(MyScrollViewTo v) {
        return v.getChildAt(0);
    }
}
