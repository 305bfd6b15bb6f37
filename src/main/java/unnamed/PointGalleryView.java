/*
 * Builds a gallery module page with a dot page indicator and registers it with the parent
 * ModulePageLayout, appending a false touch flag and a true first-page flag to the parent's shared
 * lists and keeping their common index. Only the touch listener is attached here; showPage is how
 * PointPageSelectListener moves the indicator on each selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.component.MyGallery;
import cn.zhui.client2441821.component.PointPageView;

public final class PointGalleryView extends LinearLayout {
	final ModulePageLayout moduleLayout;
	int pageIndex;
	boolean autoScrolling;
	public MyGallery gallery;
	public PointPageView pageIndicator;
	private RelativeLayout hintLayout;

	public PointGalleryView(final ModulePageLayout paramModulePageLayout,
			final Context paramContext) {
		super(paramContext);
		this.moduleLayout = paramModulePageLayout;
		this.autoScrolling = true;
		inflate(paramContext, R.layout.module_gallery, this);
		this.gallery = ((MyGallery) findViewById(R.id.module_gallery));
		this.hintLayout = ((RelativeLayout) findViewById(R.id.module_gallery_hint));
		this.pageIndicator = ((PointPageView) findViewById(R.id.module_gallery_points));
		this.pageIndicator.setVisibility(View.VISIBLE);
		this.hintLayout.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(paramModulePageLayout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstPageStates(paramModulePageLayout).add(Boolean.valueOf(true));
		// Both lists have just grown by one, so size minus one is this view's slot; for example, a
		// size of 1 gives pageIndex 0.
		this.pageIndex = (-1 + ModulePageLayout.getTouchStates(paramModulePageLayout)
				.size());
		this.gallery.setOnTouchListener(new PointGalleryTouchListener(this, paramModulePageLayout));
	}

	public final void showPage(int paramInt) {
		this.pageIndicator.setPageIndex(paramInt);
	}
}
