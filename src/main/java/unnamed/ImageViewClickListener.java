/*
 * Opens ImageViewDialogActivity for one item when clicked, passing the item's sourceId as the
 * "SourceID" extra. The activity comes from the ActionView the listener was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ItemData item;

    public ImageViewClickListener(ActionView actionView, ItemData item) {
        this.actionView = actionView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.actionView).startActivity(intent);
    }
}
