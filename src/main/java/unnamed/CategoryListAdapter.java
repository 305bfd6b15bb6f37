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
	 * Grid that holds the selected index and the current category.
	 */
	final CListGridView gridView;
	
	private ArrayList items;
	private LayoutInflater inflater;

	public CategoryListAdapter(CListGridView listgridview, ArrayList arraylist)
	{
	    super();
	    
	    gridView = listgridview;
	    items = arraylist;
	    // Inflater comes from the grid's host context, so inflated rows use that context's theme.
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
	    return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
	    ActionItem ijson_c;
	    ViewHolder ijson_vh;
	    ijson_c = (ActionItem)items.get(i);
	    // A null entry gives back the recycled view as it is, with its old content.
	    if(ijson_c == null)
	        return view;
	    // A view with no holder tag was not inflated here, so it is built fresh rather than cast.
	    if(view == null || view.getTag() == null)
	    {
	        ijson_vh = new ViewHolder(this);
	        view = inflater.inflate(R.layout.category_row, null);
	        ijson_vh.titleView = (TextView)view.findViewById(R.id.title);
	        ijson_vh.iconView = (ImageView)view.findViewById(R.id.icon);
	        view.setTag(ijson_vh);
	    } else
	    {
	        ijson_vh = (ViewHolder)view.getTag();
	    }
	    // The row at the grid's selected index gets the selected colour. All others get the normal
	    // colour, which also resets recycled rows.
	    if(CListGridView.getSelectedIndex(gridView) == i)
	    {
	        ijson_vh.titleView.setTextColor(gridView.getResources().getColor(R.color.category_selected));
	    } else
	    {
	        ijson_vh.titleView.setTextColor(gridView.getResources().getColor(R.color.category_normal));
	    }
	    // Icon types 10 and 11 set an icon; other types clear the one a recycled row last had.
	    if(ijson_c.uiType == 10)
	    {
	        ijson_vh.iconView.setImageResource(R.drawable.category_icon_map);
	    } else
	    if(ijson_c.uiType == 11)
	    {
	        ijson_vh.iconView.setImageResource(R.drawable.category_icon_shake);
	    } else
	    {
	        ijson_vh.iconView.setImageDrawable(null);
	    }
	    ijson_vh.titleView.setText(ijson_c.title);
	    // The click goes on the title only, not the whole row.
	    ijson_vh.titleView.setOnClickListener(new CategoryClickListener(this, ijson_c));
	    return view;
	}
}
