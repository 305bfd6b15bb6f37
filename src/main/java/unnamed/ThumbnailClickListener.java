/*
 * Opens the page for one thumbnail's person. A click builds an ActionItem of type 200009 whose
 * extra parameters are "&hpUid=" plus the person's uid, and dispatches it with the detail page's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopDetailPageView;

final class ThumbnailClickListener
    implements android.view.View.OnClickListener
{

    private ThumbnailAdapter adapter;
    private PersonInfo item;
   
    ThumbnailClickListener(ThumbnailAdapter thumbnailadapter, PersonInfo personinfo)
    {
        super();
        adapter = thumbnailadapter;
        item = personinfo;
    }
    
    public final void onClick(View view)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200009;
        actionitem.extraParams = (new StringBuilder("&hpUid=")).append(item.uid).toString();
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.page), actionitem, null);
    }

}
