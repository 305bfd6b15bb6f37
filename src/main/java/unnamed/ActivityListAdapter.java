/*
 * Base for list adapters that hold the activity, a callback and the item list, with getView
 * forwarding every row to getItemView. Being abstract, it also leaves getCount, getItem and
 * getItemId to subclasses.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2441821.BaseActivity;

/** A list adapter of an activity's screen; subclasses build each row in getItemView. */
public abstract class ActivityListAdapter extends BaseAdapter {
    protected final BaseActivity activity;
    protected final ListAdapterCallback callback;
    /**
     * The caller's list is kept by reference, so the caller's later changes appear after
     * notifyDataSetChanged.
     */
    protected final List items;

    public ActivityListAdapter(BaseActivity activity, ListAdapterCallback callback, List items) {
        this.activity = activity;
        this.callback = callback;
        this.items = items;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
