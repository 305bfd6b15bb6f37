/*
 * setData builds a detail page from top to bottom: a Gallery of the content's images, a
 * title-and-price line, a tappable header with an arrow image, the description section, and an
 * 8-column grid of people thumbnails. A tap on the header goes to a ToggleClickListener that holds
 * this view. The static accessors expose the expanded and animating flags, the section, the arrow
 * and the thumbnail row to such helpers. setContentHeight moves the section by changing its top
 * margin.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.CommodityResult;
import unnamed.ShopImageAdapter;
import unnamed.ThumbnailAdapter;
import unnamed.ToggleClickListener;

/** A detail page: the picture strip, title and price, a description section that slides open and
 *  closed under its header, and the thumbnails of the people that open their pages. */
public class WeShopDetailPageView extends ShopPageView {
    private View contentView;
    private ImageView arrowView;
    private GridView thumbnailRow;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean expanded;
    private boolean animating;

    public WeShopDetailPageView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, CommodityResult.Content content) {
        this.activity = activity;
        Gallery strip = new Gallery(activity);
        strip.setAdapter(new ShopImageAdapter(this, content.images));
        addView(strip);
        addText(content.title + "  " + content.price);
        LinearLayout header = new LinearLayout(activity);
        arrowView = new ImageView(activity);
        arrowView.setImageResource(R.drawable.pic_add);
        header.addView(arrowView);
        header.setOnClickListener(new ToggleClickListener(this));
        addView(header);
        LinearLayout section = new LinearLayout(activity);
        TextView description = new TextView(activity);
        description.setText(content.description);
        section.addView(description);
        // The section is what setContentHeight moves.
        contentView = section;
        addView(section);
        thumbnailRow = new GridView(activity);
        thumbnailRow.setNumColumns(8);
        thumbnailRow.setAdapter(new ThumbnailAdapter(this, content.people));
        addView(thumbnailRow);
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static boolean isExpanded(WeShopDetailPageView v) {
        return v.expanded;
    }

    public static void setExpanded(WeShopDetailPageView v, Boolean expanded) {
        // Takes a boxed Boolean, so passing null throws a NullPointerException while unboxing.
        v.expanded = expanded.booleanValue();
    }

    public static boolean isAnimating(WeShopDetailPageView v) {
        return v.animating;
    }

    public static void setAnimating(WeShopDetailPageView v, boolean animating) {
        v.animating = animating;
    }

    public static View getContentView(WeShopDetailPageView v) {
        return v.contentView;
    }

    public static View getArrowView(WeShopDetailPageView v) {
        return v.arrowView;
    }

    public static GridView getThumbnailRow(WeShopDetailPageView v) {
        return v.thumbnailRow;
    }

    /** Slides the section by delta pixels: its top margin moves under the header. */
    public static void setContentHeight(WeShopDetailPageView v, int delta) {
        // The cast holds because the section was added straight to this LinearLayout, which gives
        // it LinearLayout parameters.
        LayoutParams params = (LayoutParams) v.contentView.getLayoutParams();
        // The change accumulates: from a margin of 0, a delta of -120 gives -120 and pulls the
        // section up under the header, and a later +120 returns it to 0.
        params.topMargin += delta;
        v.contentView.setLayoutParams(params);
    }
}
