/*
 * Reacts to gallery selection changes. The main layout takes touches only while the first entry is
 * selected. Once the last entry of the loaded pages is selected, the next page starts loading.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 滚动自动翻页
 * 
 */
public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    private LoadResult      listInfo;
	public GalleryItemSelectListener(CListGalleryView g, LoadResult l) {
	    gallery = g;
	    listInfo = l;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	    if( position == 0 ) {
	        CListGalleryView.getActivity(gallery).mainLayout.setTouchable(true);
	    } else {
	        CListGalleryView.getActivity(gallery).mainLayout.setTouchable(false);
	    }
	    // 选中当前已加载的最后一项时加载下一页
	    if( listInfo.items.size() * CListGalleryView.getPageIndex(gallery) - 1 == position && CListGalleryView.getPageIndex(gallery) < CListGalleryView.getPageCount(gallery) && !CListGalleryView.isLoading(gallery)) {
	        // The page size comes from the result given at construction. With 10 items per page,
	        // selecting position 9 on page 1 loads page 2, and position 19 on page 2 loads page 3,
	        // as long as pages remain and no load is running. Clearing refreshing makes the update
	        // append to the list rather than replace it.
	        CListGalleryView.setRefreshing(gallery, false);
	        CListGalleryView.increasePage(gallery);
	        new Thread(CListGalleryView.getLoadRunnable(gallery)).start();
	    }
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
