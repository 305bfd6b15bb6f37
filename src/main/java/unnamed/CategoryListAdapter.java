/*
 * Adapter that turns a list of ActionItem entries into category rows, each a title with an
 * optional icon. Rows are recycled through a ViewHolder tag. The row at the grid's selected index
 * gets the selected color. Tapping a title hands its item to CategoryClickListener, which updates
 * and reloads the owning grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListGridView;

import java.util.ArrayList;

// 文字类列表
public final class CategoryListAdapter extends BaseAdapter
{
	
	/**
	 * Read by CategoryClickListener to reach the owning grid.
	 */
	final CListGridView gridView;
	
	private ArrayList items;
	private LayoutInflater inflater;

	public CategoryListAdapter(CListGridView listgridview, ArrayList arraylist)
	{
	    super();
	    
	    gridView = listgridview;
	    items = arraylist;
	    inflater =
	    (LayoutInflater)CListGridView.getHostContext(listgridview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	    ActionItem item;
	    ViewHolder holder;
	    item = (ActionItem)items.get(i);
	    // A null entry returns the passed view unchanged, which is null when no view is being
	    // reused.
	    if(item == null)
	        return view;
	    // A recycled view without a holder tag is treated like no view and is inflated fresh.
	    if(view == null || view.getTag() == null)
	    {
	        holder = new ViewHolder(this);
	        view = inflater.inflate(R.layout.category_row, null);
	        holder.titleView = (TextView)view.findViewById(R.id.title);
	        holder.iconView = (ImageView)view.findViewById(R.id.icon);
	        view.setTag(holder);
	    } else
	    {
	        holder = (ViewHolder)view.getTag();
	    }
	    // The color is set on every bind, because a recycled row may still carry the other color.
	    if(CListGridView.getSelectedIndex(gridView) == i)
	    {
	        holder.titleView.setTextColor(gridView.getResources().getColor(R.color.category_selected));
	    } else
	    {
	        holder.titleView.setTextColor(gridView.getResources().getColor(R.color.category_normal));
	    }
	    // Icon types 10 and 11 set an icon; other types clear the one a recycled row last had.
	    if(item.uiType == 10)
	    {
	        holder.iconView.setImageResource(R.drawable.category_icon_map);
	    } else
	    if(item.uiType == 11)
	    {
	        holder.iconView.setImageResource(R.drawable.category_icon_shake);
	    } else
	    {
	        holder.iconView.setImageDrawable(null);
	    }
	    holder.titleView.setText(item.title);
	    // A new listener is set on each bind, so a recycled row points at its current item.
	    holder.titleView.setOnClickListener(new CategoryClickListener(this, item));
	    return view;
	}
}
