/*
 * Draws one filled dot per page in a row against the right edge, with the current page white and
 * the others gray. Each setter calls invalidate, so the row redraws after every change of count or
 * index.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The dots under a point gallery: one per page, the current one white. */
public class PointPageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int pageIndex;

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, so each dot is half the view's height and centred
        // vertically.
        float r = getHeight() / 4f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
            // Centres are 4r apart, and the last one sits 4r from the right edge. With height 20,
            // width 100 and 3 pages, r is 5 and the centres are at x 40, 60 and 80. An index
            // outside 0..count-1 leaves every dot gray.
            canvas.drawCircle(getWidth() - (pageCount - i) * 4 * r, getHeight() / 2f, r, paint);
        }
    }
}
