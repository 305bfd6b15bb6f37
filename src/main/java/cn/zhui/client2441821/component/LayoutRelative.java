package cn.zhui.client2441821.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.SlideGestureListener;

/**
 * The root layout of a screen; embedded targets are added to it. While enabled and slidable, a press
 * locks it and a rightward slide is claimed (not passed to the children). It takes no touches while
 * not touchable (a module page's gallery is being swiped).
 */
public class LayoutRelative extends RelativeLayout {
    public boolean enabled = true;
    public boolean slidable;
    private boolean locked;
    /** Whether this layout may take a swipe from the view inside it. */
    public boolean touchable = true;
    private View target;
    private final GestureDetector detector;

    public LayoutRelative(Context context) {
        super(context);
        detector = new GestureDetector(context, new SlideGestureListener(this));
    }

    public static void setLocked(LayoutRelative layout, boolean locked) {
        layout.locked = locked;
    }

    public static boolean isLocked(LayoutRelative layout) {
        return layout.locked;
    }

    /** The view that a slide moves, or null. */
    public static View getTarget(LayoutRelative layout) {
        return layout.target;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }
        boolean claimed = detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            locked = false;
        }
        return claimed;
    }
}
