/*
 * Feeds a grid of ModulePage cells. Each cell shows an image sized from the screen width, the
 * column count and the image ratio in ModuleStyle, and for some styles a title. Sizes are fixed
 * once in the constructor, and cell views are reused through a GridItemHolder stored as the view
 * tag. Images go through the parent ModulePageLayout's image loader, which gets the URL, the
 * target size and the default image.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter
        extends BaseAdapter {
    private ModulePageLayout moduleLayout;
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ModuleStyle config;
    private int itemWidth;
    private int itemHeight;
    /**
     * Cell style from the constructor: 0, 1 and 3 show a title unless config hides it, 2 never
     * shows one, and other values leave the title as inflated.
     */
    private int style = 0;

    public ModuleGridAdapter(final ModulePageLayout paramModulePageLayout,
                             Context paramContext, ArrayList paramArrayList, int paramInt,
                             ModuleStyle paramModuleStyle) {
        super();
        this.moduleLayout = paramModulePageLayout;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = ((LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.config = paramModuleStyle;
        this.style = paramInt;
        // Item width is an equal share of the screen per column; a columnCount of 0 or less takes
        // the full width, which also avoids dividing by zero. For example, 1080 px and 3 columns
        // give 360.
        if (this.config.columnCount > 0)
            this.itemWidth = (ModulePageLayout.getScreenWidth(paramModulePageLayout) / this.config.columnCount);
        else
            this.itemWidth = ModulePageLayout.getScreenWidth(paramModulePageLayout);
        // Height follows imageRatio using integer arithmetic on the width: 1 is square, 2 and
        // unknown values are 3:4, 3 is half, 4 is 9:16, 0 and 5 are width times 1000/1618, 6 is a
        // sixth and 7 is a third. With width 360, ratio 4 gives 202 and ratio 0 gives 222.
        switch (this.config.imageRatio) {
            default:
                this.itemHeight = (3 * this.itemWidth / 4);
                return;
            case 1:
                this.itemHeight = this.itemWidth;
                return;
            case 2:
                this.itemHeight = (3 * this.itemWidth / 4);
                return;
            case 4:
                this.itemHeight = (9 * this.itemWidth / 16);
                return;
            case 3:
                this.itemHeight = (this.itemWidth / 2);
                return;
            case 5:
                this.itemHeight = (1000 * this.itemWidth / 1618);
                return;
            case 0:
                this.itemHeight = (1000 * this.itemWidth / 1618);
                return;
            case 6:
                this.itemHeight = (this.itemWidth / 6);
                return;
            case 7:
                this.itemHeight = (this.itemWidth / 3);
                return;
        }
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        GridItemHolder localGridItemHolder;
        ModulePage localModulePage = (ModulePage) this.items.get(paramInt);
        // Size and title visibility are applied only on first inflation; a view reused from getTag
        // keeps them, as style and sizes are set once in the constructor.
        if (paramView == null) {
            localGridItemHolder = new GridItemHolder(this, (byte) 0);
            paramView = this.inflater.inflate(R.layout.grid_image_cell, null);
            localGridItemHolder.image = ((ImageView) paramView.findViewById(R.id.grid_image));
            localGridItemHolder.image.getLayoutParams().width = itemWidth;
            localGridItemHolder.image.getLayoutParams().height = itemHeight;
            localGridItemHolder.title = ((TextView) paramView.findViewById(R.id.title));
            switch (style) {
                default:
                    break;
                case 0:
                case 1:
                case 3:
                    if (config.hideTitle) {
                        localGridItemHolder.title.setVisibility(View.GONE);
                    } else {
                        localGridItemHolder.title.setVisibility(View.VISIBLE);
                        localGridItemHolder.title.getLayoutParams().width = itemWidth;
                    }
                    break;
                case 2:
                    localGridItemHolder.title.setVisibility(View.GONE);
                    break;
            }
            paramView.setTag(localGridItemHolder);
        } else {
            localGridItemHolder = (GridItemHolder) paramView.getTag();
        }
        // str ends up as the URL to load: the page's own imageUrl, or, for link type 2 with a
        // linked page and an empty own image, the linked page's cover image and then that page's
        // own image.
        String str;

        // Without an own image, fall back to the image of the linked page.
        if ((localModulePage.link.type == 2) && (localModulePage.link.page != null) && (localModulePage.imageUrl.equals("")))
            if (localModulePage.link.page.cover != null) {
                // A cover that exists but has an empty URL yields an empty string; the linked
                // page's own imageUrl is not tried in that case.
                if (!localModulePage.link.page.cover.imageUrl.equals("")) {
                    str = localModulePage.link.page.cover.imageUrl;
                } else {
                    str = "";
                }
            } else if (!localModulePage.link.page.imageUrl.equals(""))
                str = localModulePage.link.page.imageUrl;
            else
                str = "";
        else
            str = localModulePage.imageUrl;
        // An empty URL loads nothing and clears the image of a reused cell.
        if (!str.equals("")) {
            // ContentUtil.getImageUrl receives the cell size, and the loader gets the same width
            // and height plus the parent's default image.
            ModulePageLayout.getImageLoader(this.moduleLayout).loadImage(this.context, ContentUtil.getImageUrl(this.context, str, this.itemWidth, this.itemHeight), localGridItemHolder.image, ModulePageLayout.getDefaultImage(this.moduleLayout), this.itemWidth, this.itemHeight, null, 0);
        } else {
            localGridItemHolder.image.setImageDrawable(null);
        }
        // Title text is refreshed for styles 0, 1 and 3; an empty title hides the view.
        if ((style <= 1 || style == 3) && !config.hideTitle) {
            if (!localModulePage.title.equals("")) {
                localGridItemHolder.title.setVisibility(View.VISIBLE);
                // Html.fromHtml renders markup in the title, so tags such as bold style the text
                // instead of showing as text.
                localGridItemHolder.title
                        .setText(Html.fromHtml(localModulePage.title));
            } else {
                localGridItemHolder.title.setVisibility(View.GONE);
            }
        }
        return paramView;
    }
}
