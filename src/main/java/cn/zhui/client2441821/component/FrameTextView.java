package cn.zhui.client2441821.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleStyle;

/** A module label: variant 1 (selected) bold, 2 in the page's text style. */
public class FrameTextView extends TextView {
    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle(ModuleStyle style, int variant, int textStyle) {
        setTypeface(Typeface.DEFAULT, variant == 1 ? Typeface.BOLD : textStyle);
    }
}
