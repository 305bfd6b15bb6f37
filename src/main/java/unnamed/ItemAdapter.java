/*
 * Turns a list of ResultItem objects into rows for a CListView. Each row shows the item's title
 * and loads its icon through the hosting activity's shared ImageLoader. The activity must be a
 * BaseActivity, because getView casts it to reach imageLoader and defaultIcon.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListView;

/** The rows of a CListView: each ResultItem's icon and title. */
public final class ItemAdapter extends BaseAdapter {
    public ArrayList items;
    private Activity activity;
    private int layout;

    /**
     * The CListView is not kept. The list is stored as given, so getCount and getView see the
     * caller's later changes to it.
     */
    public ItemAdapter(CListView view, Activity activity, int layout, ArrayList items) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise inflates the layout without attaching
        // it to parent.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
        ResultItem item = (ResultItem) items.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(item.title);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        // The icon's layout width sets both sides of the requested image, so a width of 48 asks
        // for 48 x 48. loadImage shows defaultIcon until the image arrives.
        int size = icon.getLayoutParams().width;
        ((BaseActivity) activity).imageLoader.loadImage(activity, ContentUtil.getImageUrl(activity, item.imageUrl, size, size),
                icon, ((BaseActivity) activity).defaultIcon, size, size, null, 0);
        return row;
    }
}
