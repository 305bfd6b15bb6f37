/*
 * Adapter for a grid of GridItem images, one square cell per item at the grid's cell size. A bind
 * builds a URL from the item's image path and the cell width, then loads it through the activity's
 * image loader. It attaches a GridItemClickListener that reloads the grid with the item's action
 * parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.MyGridImageView;
import cn.zhui.client2441821.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{
	   ArrayList items;
	   
	   /**
	    * Read by GridItemClickListener to reach the owning grid.
	    */
	   final CListGridView gridView;
	   private BaseActivity activity;
	   
	   public GridItemAdapter(CListGridView listgridview, BaseActivity b)
	   {
	       super();
	       gridView = listgridview;
	       items = CListGridView.getGridItems(listgridview);
	       activity = b;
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
	       MyGridImageView imageview = null;
	       if(view == null)
	       {
	           GridItem item = (GridItem)items.get(i);
	           if(item == null)
	               return null;
	           imageview = new MyGridImageView(activity, true);
	           imageview.setLayoutParams(new AbsListView.LayoutParams(
	        		   CListGridView.getCellSize(gridView), 
	        		   CListGridView.getCellSize(gridView)));
	           imageview.setAdjustViewBounds(false);
	           // New cells center the image without scaling; recycled cells keep the settings they
	           // were created with.
	           imageview.setScaleType(ImageView.ScaleType.CENTER);
	       } else
	       {
	           imageview = (MyGridImageView)view;
	       }
	       GridItem item = (GridItem)items.get(i);
	       String url = ContentUtil.buildImageUrlByWidth(activity, item.imageUrl, CListGridView.getCellSize(gridView));
	       // The URL is built from the width alone. The argument after the width is 0, where
	       // GridImageAdapter passes the cell size again.
	       activity.imageLoader.loadImage(activity, url, imageview, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
	       imageview.setClickable(true);
	       imageview.setOnClickListener(new GridItemClickListener(this, item));
	       return imageview;
	   }
}
