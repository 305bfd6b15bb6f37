/*
 * Builds a gallery module page and registers it with its parent ModulePageLayout: each instance
 * appends one slot to the parent's shared touch-state and first-page-state lists and keeps that
 * slot's index, which its touch and select listeners and ModuleAutoScrollTask use to update the
 * flags.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.component.MyGallery;

public final class GalleryPageLayout extends LinearLayout {
	final ModulePageLayout moduleLayout;
	int pageIndex;
	boolean autoScrolling;
	public MyGallery gallery;
	private RelativeLayout hintLayout;

	public GalleryPageLayout(final ModulePageLayout layout, Context paramContext) {
		super(paramContext);
		this.moduleLayout = layout;
		this.autoScrolling = true;
		inflate(paramContext, R.layout.module_gallery, this);
		this.gallery = ((MyGallery) findViewById(R.id.module_gallery));
		this.hintLayout = ((RelativeLayout) findViewById(R.id.module_gallery_hint));
		this.hintLayout.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		// Both lists grow together, so pageIndex is the new slot in each; for example, with two
		// galleries already registered the size becomes 3 and pageIndex becomes 2.
		ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstPageStates(layout).add(Boolean.valueOf(true));
		this.pageIndex = (-1 + ModulePageLayout.getTouchStates(layout).size());
		this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		this.gallery.setOnItemSelectedListener(new GallerySelectListener(this, layout));
	}
}
