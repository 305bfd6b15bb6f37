/*
 * Toggles the detail page's content panel and does nothing while a slide is running. It starts a
 * SlideAnimationTask over the content's current height: step 15 with the arrow at 180 when the
 * expanded flag is set, otherwise step -22 with the arrow at 360.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopDetailPageView;

public final class ToggleClickListener
    implements android.view.View.OnClickListener
{
    private WeShopDetailPageView page;

    public ToggleClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        page = weshopdetailpageview;
    }

    public final void onClick(View view)
    {
        if(!WeShopDetailPageView.isAnimating(page))
            if(WeShopDetailPageView.isExpanded(page))
            {
                WeShopDetailPageView.getContentView(page).setVisibility(android.view.View.VISIBLE);
                // setRotation exists only from API 11, so older devices run the slide without
                // turning the arrow.
                if(android.os.Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getArrowView(page).setRotation(180F);
                (new SlideAnimationTask(page)).execute(new Integer[] {
                	Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(page).getHeight())), Integer.valueOf(15)
                });
            } else
            {
                if(android.os.Build.VERSION.SDK_INT >= 11)
                    WeShopDetailPageView.getArrowView(page).setRotation(360F);
                (new SlideAnimationTask(page)).execute(new Integer[] {
                	Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(page).getHeight())), Integer.valueOf(-22)
                });
            }
    }
}
