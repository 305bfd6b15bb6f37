package cn.zhui.client2441821.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/** Two stacked pages: on each step the front rolls out and the back rolls in (mode 1 slides, else fades). */
public class MyRoller extends FrameLayout {
    public FrameLayout front;
    public FrameLayout back;

    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new FrameLayout(context);
        front = new FrameLayout(context);
        addView(back);
        addView(front);
    }

    public void setAnimation(int mode) {
        Animation out;
        Animation in;
        if (mode == 1) {
            out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        } else {
            out = new AlphaAnimation(1, 0);
            in = new AlphaAnimation(0, 1);
        }
        out.setDuration(500);
        out.setFillAfter(true);
        in.setDuration(500);
        front.startAnimation(out);
        back.startAnimation(in);
    }
}
