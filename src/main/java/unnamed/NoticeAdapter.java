/*
 * Turns a list of GridItem objects into rows that show only each item's title. It loads no image,
 * so the activity may be any Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListView;

/** The rows of a CListView whose page holds only GridItems: each one's title. */
public final class NoticeAdapter extends BaseAdapter {
    public ArrayList items;
    private Activity activity;
    private int layout;

    /**
     * The CListView is not kept. The list is stored as given, so its later changes are what the
     * adapter reports.
     */
    public NoticeAdapter(CListView view, Activity activity, int layout, ArrayList items) {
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

    /**
     * The position doubles as the id, so an item's id changes when rows move.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise inflates the layout without attaching
        // it to parent.
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
        ((TextView) row.findViewById(R.id.title)).setText(((GridItem) items.get(position)).title);
        return row;
    }
}
