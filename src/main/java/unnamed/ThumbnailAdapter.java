/*
 * Supplies a row of square avatar thumbnails for the shop detail page from a list of PersonInfo
 * entries. Each non-null entry gets a new ImageView one eighth of the screen width on a side. The
 * view is loaded from the person's image URL and bound to a ThumbnailClickListener for that
 * person.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2441821.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter
{

    final WeShopDetailPageView page;

    public ThumbnailAdapter(WeShopDetailPageView weShopDetailPageView, ArrayList arraylist)
    {
        super();
        page = weShopDetailPageView;
        items = arraylist;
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

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PersonInfo personinfo;
        View view1;
        personinfo = (PersonInfo)items.get(i);
        // A null entry returns the recycled view as given, which may itself be null.
        if(personinfo == null)
        {
            view1 = view;
        } else
        {
            ImageView imageview = new ImageView(WeShopDetailPageView.getActivity(page));
            imageview.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8));
            // The loader is given one eighth of the thumbnail row's current width, whereas the
            // cell is sized from the screen width; a 1080-pixel screen gives 135-pixel cells.
            WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), personinfo.imageUrl, imageview, null, WeShopDetailPageView.getThumbnailRow(page).getWidth() / 8, WeShopDetailPageView.getThumbnailRow(page).getWidth() / 8, null, 0);
            imageview.setOnClickListener(new ThumbnailClickListener(this, personinfo));
            view1 = imageview;
        }
        return view1;
    }

    private ArrayList items;
}
