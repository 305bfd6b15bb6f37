package cn.zhui.client2441821.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell image; square keeps its height equal to its width. */
public class MyGridImageView extends ImageView {
    private boolean square;

    /**
     * square: when true, the height is forced to match the width.
     */
    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the width spec in both slots gives the cell a height equal to its width.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
