/*
 * Lays out pictures in rows of three inside a vertical layout and loads each one with the
 * activity's image loader at 80 dp square. Each picture gets a click listener chosen by its
 * position, and all of them share one Intent aimed at ImageViewDialogActivity and the whole list.
 * setImages clears the previous pictures first, so it can be called again for a new list.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ImageViewDialogActivity;
import unnamed.DensityUtil;
import unnamed.ItemSource;
import unnamed.LayoutImageSourceEighthClickListener;
import unnamed.LayoutImageSourceFifthClickListener;
import unnamed.LayoutImageSourceFirstClickListener;
import unnamed.LayoutImageSourceFourthClickListener;
import unnamed.LayoutImageSourceNinthClickListener;
import unnamed.LayoutImageSourceSecondClickListener;
import unnamed.LayoutImageSourceSeventhClickListener;
import unnamed.LayoutImageSourceSixthClickListener;
import unnamed.LayoutImageSourceThirdClickListener;
import unnamed.LayoutImageSourceZeroClickListener;

/** A grid of up to nine pictures, three a row; a tap opens the picture in the image dialog. */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImages(BaseActivity activity, List<ItemSource> images) {
        removeAllViews();
        Intent intent = new Intent(activity, ImageViewDialogActivity.class);
        int size = DensityUtil.dipToPx(activity, 80);
        LinearLayout row = null;
        // Stops at nine even if the list is longer, and an empty list leaves the view empty; seven
        // images give rows of 3, 3 and 1.
        for (int i = 0; i < images.size() && i < 9; i++) {
            // A new row starts at indexes 0, 3 and 6, so row is always set before the first
            // picture is added to it.
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                addView(row);
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            row.addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, images.get(i).id, image, null, size, size, null, 0);
            // single is judged on the whole list's size, so a list of one picture gets the
            // separate single-picture listener.
            image.setOnClickListener(listener(i, images.size() == 1, intent, images, activity));
        }
    }

    private View.OnClickListener listener(int i, boolean single, Intent intent, List<ItemSource> images,
                                          BaseActivity activity) {
        // A single picture maps to -1; otherwise indexes 0 to 7 each pick their own listener, and
        // index 8, the last one setImages allows, falls to the default.
        switch (single ? -1 : i) {
            case -1: return new LayoutImageSourceZeroClickListener(this, intent, images, activity);
            case 0: return new LayoutImageSourceFirstClickListener(this, intent, images, activity);
            case 1: return new LayoutImageSourceSecondClickListener(this, intent, images, activity);
            case 2: return new LayoutImageSourceThirdClickListener(this, intent, images, activity);
            case 3: return new LayoutImageSourceFourthClickListener(this, intent, images, activity);
            case 4: return new LayoutImageSourceFifthClickListener(this, intent, images, activity);
            case 5: return new LayoutImageSourceSixthClickListener(this, intent, images, activity);
            case 6: return new LayoutImageSourceSeventhClickListener(this, intent, images, activity);
            case 7: return new LayoutImageSourceEighthClickListener(this, intent, images, activity);
            default: return new LayoutImageSourceNinthClickListener(this, intent, images, activity);
        }
    }
}
