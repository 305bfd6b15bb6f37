/*
 * Runs a grid image cell's default action on a tap. ContentUtil derives the action from the
 * ResultItem, and ActionDispatcher carries it out with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Runs the default action of a grid image cell's item. */
final class GridImageClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private ResultItem item;

    GridImageClickListener(GridImageAdapter adapter, ResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionItem action = ContentUtil.defaultAction(item);
        // An item without a default action ignores the tap.
        if (action != null) {
            ActionDispatcher.dispatch(adapter.activity, action, null);
        }
    }
}
