/*
 * Supplies full-width banner images for the shop detail page from a list of image URL strings.
 * Each cell's ImageView is sized to the screen width wide and 739/1000 of that width high. The
 * ImageView is kept as the view's tag for reuse and filled by the activity's image loader from a
 * URL built for those same dimensions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2441821.view.WeShopDetailPageView;

import java.util.List;

public final class ShopImageAdapter extends BaseAdapter
{
    private List items;
    private WeShopDetailPageView page;
    private LayoutInflater inflater;

    public ShopImageAdapter(WeShopDetailPageView weShopDetailPageView, List list )
    {
        super();
        page = weShopDetailPageView;
        items = list;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(weShopDetailPageView));
    }
  
    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent)
    {
        ImageView img;
        if (view == null)
        {
            view = inflater.inflate(R.layout.grid_image_cell, null);
            img = (ImageView)view.findViewById(R.id.grid_image);
            // Sizing happens only when a cell is first inflated; reused cells keep the size set at
            // that point.
            img.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
            // Example: a 1080-pixel screen gives 739*1080/1000 = 798 pixels high, because integer
            // division drops the .12.
            img.getLayoutParams().height = 739 * WeShopDetailPageView.getActivity(page).screenWidth / 1000;
            img.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            view.setTag(img);
        } else
        {
            // Recycled cells already carry their sized ImageView in the tag, so only the image
            // they show is replaced.
            img = (ImageView)view.getTag();
        }
        // image loading
        WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), ImageLoaderUtil.buildImageUrl(WeShopDetailPageView.getActivity(page),
        		(String)items.get(i), WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000),
        		img, WeShopDetailPageView.getActivity(page).defaultImage, WeShopDetailPageView.getActivity(page).screenWidth, 739 * WeShopDetailPageView.getActivity(page).screenWidth / 1000,
        		null, 0);
        return view;
    }
}
