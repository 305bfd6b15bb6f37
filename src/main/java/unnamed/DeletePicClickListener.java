/*
 * Removes the picture at the position fixed when the listener was built from the adapter's list,
 * then redraws the grid.
 */
package unnamed;

import android.view.View;

/** Takes a picture out of the selection. */
final class DeletePicClickListener implements View.OnClickListener {
    private PicGridAdapter adapter;
    private int position;

    DeletePicClickListener(PicGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        adapter.getItems().remove(position);
        // Without this call the grid would still show the removed picture.
        adapter.notifyDataSetChanged();
    }
}
