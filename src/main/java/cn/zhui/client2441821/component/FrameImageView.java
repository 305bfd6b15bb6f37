/*
 * An ImageView that centre-crops to fill its bounds and shows a light grey border through its
 * 4-pixel padding over a grey background.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image in a thin frame. */
public class FrameImageView extends ImageView {
    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(4, 4, 4, 4);
        setBackgroundColor(Color.LTGRAY);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
