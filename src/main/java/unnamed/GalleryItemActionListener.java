/*
 * Turns a tap on a gallery entry into an action dispatch. The tapped position is looked up in the
 * gallery's item list. The entry's action marked as default is dispatched, or its first action
 * when none is marked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 画廊点击监听器
 * 
 */
public final class GalleryItemActionListener implements AdapterView.OnItemClickListener {
    private CListGalleryView gallery;
    public GalleryItemActionListener(CListGalleryView g) {
        gallery = g;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long l) {
        // Positions outside the current list are ignored, and so is any tap while the list is
        // empty.
        if (CListGalleryView.getItems(gallery).size() > 0 && CListGalleryView.getItems(gallery).size() > position ) {
            ResultItem item = (ResultItem) CListGalleryView.getItems(gallery).get(position);
            // Entries with a null or empty action list dispatch nothing.
            if( null != item.actions && item.actions.size() > 0 ) {
                ActionItem actionItem = item.actions.get(0);
                // 优先使用标记为默认的动作
                for( int i = 0; i < item.actions.size(); i++ ) {
                    if( item.actions.get(i).isDefault) {
                        actionItem = item.actions.get(i);
                        break;
                    }
                }
                if( null != actionItem )
                    ActionDispatcher.dispatch(CListGalleryView.getActivity(gallery), actionItem, null);
            }
        }
    }
}
