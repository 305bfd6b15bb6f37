/*
 * Fills a grid with cells from a raw list of ResultItems, each showing an image over its title.
 * setItems can replace the whole list. Each cell's image is cellSize high and requested at
 * cellSize by cellSize, so the images load square at one size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;

/** The cells of an image-text grid: each ResultItem's image over its title; a tap runs its action. */
public final class GridTextAdapter extends BaseAdapter {
    private BaseActivity activity;
    /**
     * Raw list: every element must be a ResultItem, or getView throws a ClassCastException.
     */
    private ArrayList items;
    private int cellSize;

    public GridTextAdapter(BaseActivity activity, ArrayList items, int cellSize) {
        this.activity = activity;
        this.items = items;
        this.cellSize = cellSize;
    }

    public void setItems(ArrayList items) {
        this.items = items;
        // Redraws the grid after the list is swapped, so that getCount and getView read the new
        // list.
        notifyDataSetChanged();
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
        // Reuses the cell the grid offers when there is one, and changes only its contents.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.grid_text_cell, parent, false);
        ResultItem item = (ResultItem) items.get(position);
        ImageView image = (ImageView) cell.findViewById(R.id.icon);
        // Sets the height directly on the image's existing layout params, so it matches the square
        // size requested from the loader below.
        image.getLayoutParams().height = cellSize;
        activity.imageLoader.loadImage(activity, ContentUtil.getImageUrl(activity, item.imageUrl, cellSize, cellSize),
                image, activity.defaultImage, cellSize, cellSize, null, 0);
        ((TextView) cell.findViewById(R.id.title)).setText(item.title);
        return cell;
    }
}
