/*
 * Adapter that shows ResultItem images as square grid cells sized by the grid's cell size. Each
 * bind builds an image URL for that size and asks the activity's image loader to fill the cell,
 * passing the activity's default image. It then attaches a GridImageClickListener for the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.MyGridImageView;
import cn.zhui.client2441821.view.CListGridView;

import java.util.ArrayList;

//              图片网格的Adapter

public final class GridImageAdapter
    extends BaseAdapter
{

	private CListGridView gridView;
    /**
     * Taken from the grid once at construction. getCount and getView both read this same list.
     */
    ArrayList items;
    BaseActivity activity;
    
    public GridImageAdapter(CListGridView gridview, BaseActivity activity)
    {
    	super();
        gridView = gridview;
        items = CListGridView.getImageItems(gridview);
        this.activity = activity;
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
    	ResultItem item = (ResultItem)items.get(i);
    	MyGridImageView imageview;
        if(view == null)
        {
        	if (item == null) return null;
            imageview = new MyGridImageView(activity, true);
            // New cells are square, with width and height both set to the grid's cell size.
            imageview.setLayoutParams(new AbsListView.LayoutParams(
            		CListGridView.getCellSize(gridView),
            		CListGridView.getCellSize(gridView)));
            imageview.setAdjustViewBounds(false);
        } else
        {
            imageview = (MyGridImageView)view;
        }
        // The URL is requested at the cell size in both dimensions, for example 120 by 120 when
        // the cell size is 120.
        String url = ContentUtil.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
        activity.imageLoader.loadImage(activity, url, imageview, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
        
        imageview.setClickable(true);
        // The listener is replaced on every bind, so a recycled cell opens its current item.
        imageview.setOnClickListener(new GridImageClickListener(this, item));
        return imageview;
    }
}
