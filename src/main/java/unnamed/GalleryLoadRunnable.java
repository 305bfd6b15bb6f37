/*
 * Loads the gallery's current page off the UI thread and hands the outcome back. A result with an
 * unsuccessful status is posted to the gallery's handler as a status dialog, and a successful one
 * goes to updateList. An exception is posted as an error dialog. The loading flag is raised first;
 * both failure paths clear it here, while the success path leaves it set.
 */
package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 画廊数据装载任务
 * 
 */
public final class GalleryLoadRunnable implements Runnable
{
    final CListGalleryView gallery;

    public GalleryLoadRunnable( CListGalleryView g ) {
        gallery = g;
    }
    
	@Override
	public final void run() 
	{
		CListGalleryView.setLoading(gallery, true);
		try
		{
			// The page index and the cache switch both come from the gallery, so a caller must
			// advance the page before starting this task.
			CListGalleryView.setListInfo(gallery, ContentUtil.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "", CListGalleryView.getPageIndex(gallery), 0, CListGalleryView.isCacheEnabled(gallery)));
			CListGalleryView.setFirstLoad(gallery, false);
			CListGalleryView.getProgressDialog(gallery).dismiss();

			if( CListGalleryView.getListInfo(gallery).status.success == false )
			{
				ActionDialogInfo status = CListGalleryView.getListInfo(gallery).status;
				String message = CListGalleryView.getListInfo(gallery).status.message;
				CListGalleryView.setLoading(gallery, false);
				this.gallery.handler.post(new GalleryStatusDialogRunnable( this, status, message) );
			} else {
			    
				CListGalleryView.updateList(gallery);
			}
		}
		catch(Exception e)
		{
			CListGalleryView.getProgressDialog(gallery).dismiss();
			CListGalleryView.setLoading(gallery, false);
			this.gallery.handler.post(new GalleryLoadErrorRunnable( this, e ) );
		}
	}
}
