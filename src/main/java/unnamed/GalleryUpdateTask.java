/*
 * Merges the latest load result into the gallery's item lists and adapters. A refresh empties both
 * lists first; otherwise a trailing loading or error marker is removed. New entries go to the list
 * items, or to the grid items when the result has no list items, and the matching adapter is then
 * installed or notified. The task changes adapters and views, which Android allows only on the UI
 * thread, and it clears the loading flag at the end.
 */
package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

public final class GalleryUpdateTask  implements Runnable
{
	private CListGalleryView gallery;
	public GalleryUpdateTask( CListGalleryView g ) {
	    gallery = g; 
	}
	@Override
	public final void run() {
		// A refresh replaces everything, so both lists are empty before the new page is added.
		if (CListGalleryView.isRefreshing(gallery)) {
			CListGalleryView.getItems(gallery).clear();
			CListGalleryView.getGridItems(gallery).clear();
		} else {
			// Only a marker in the last slot is removed. With a single page, the adapter is
			// pointed at the list right away so the marker disappears from the screen.
			if (CListGalleryView.getItems(gallery).size() > 0	&&
					CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery).size() - 1) instanceof LoadingMarker) {
				CListGalleryView.getItems(gallery).remove(CListGalleryView.getItems(gallery).size() - 1);
				if (CListGalleryView.getPageCount(gallery) == 1) {
					GalleryAdapter adapter =  (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					adapter.items = CListGalleryView.getItems(gallery);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getGridItems(gallery).size() > 0
					&& CListGalleryView.getGridItems(gallery).get(CListGalleryView.getGridItems(gallery).size() - 1) instanceof ErrorMarker) {
				CListGalleryView.getGridItems(gallery).remove(CListGalleryView.getGridItems(gallery).size() - 1);
				if (CListGalleryView.getPageCount(gallery) == 1) {
					GalleryImageAdapter adapter =  (GalleryImageAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					adapter.items = CListGalleryView.getGridItems(gallery);
					adapter.notifyDataSetChanged();
				}
			}
		}
    	// This check runs before the new page is appended, so a refresh always shows the extra
    	// info; otherwise the info is shown only when both lists are already empty, and is just
    	// stored on the gallery.
    	if ( CListGalleryView.getItems(gallery).size() <= 0 && CListGalleryView.getGridItems(gallery).size() <= 0) {
			gallery.showExtraInfo(CListGalleryView.getListInfo(gallery).extraInfo);
		} else {
			CListGalleryView.setExtraInfo(gallery, CListGalleryView.getListInfo(gallery).extraInfo);
		}
	    // List items take precedence: grid items are appended only when the result carries no list
	    // items.
	    if( CListGalleryView.getListInfo(gallery).items.size() > 0 ) {
			for( ResultItem item : CListGalleryView.getListInfo(gallery).items ) {
				CListGalleryView.getItems(gallery).add(item);
			}
			// Later pages reuse the existing adapter, or install a new one when it is missing or of
			// the other kind. The first page installs a new adapter that reads the gallery's item list.
			if (CListGalleryView.getPageIndex(gallery) > 1) {
			    try {
	                GalleryAdapter adapter =  (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
	    			adapter.items = CListGalleryView.getItems(gallery);
	    			adapter.notifyDataSetChanged();
			    } catch ( Exception ex) {
			        CListGalleryView.getGallery(gallery).setAdapter(new GalleryAdapter(gallery, CListGalleryView.getActivity(gallery)));
			    }
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		}  else if ( CListGalleryView.getListInfo(gallery).gridItems.size() > 0 ) {
		    for( GridItem item : CListGalleryView.getListInfo(gallery).gridItems ) {
		        CListGalleryView.getGridItems(gallery).add(item);
			}
			if (CListGalleryView.getPageIndex(gallery) > 1 ) {
		        try {
	                GalleryImageAdapter adapter =  (GalleryImageAdapter)CListGalleryView.getGallery(gallery).getAdapter();
	    			adapter.items = CListGalleryView.getGridItems(gallery);
	    			adapter.notifyDataSetChanged();
		        } catch ( Exception ex) {
	                CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
	            }
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		}
	    // The activity gets the result, and the loading flag drops, only after the adapters are
	    // updated, so a selection-triggered page load cannot start in the middle of an update.
	    CListGalleryView.getActivity(gallery).onLoadResult(CListGalleryView.getListInfo(gallery));
	    CListGalleryView.setLoading(gallery, false);
	}
    
}
