/*
 * Inflates the frame-image module layout into this linear layout and keeps its FrameImageView in
 * the public image field so callers can set its content.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2441821.component.FrameImageView;
import cn.zhui.client2441821.component.ModulePageLayout;

public final class FrameImageModuleView extends LinearLayout {
	public FrameImageView image;

	public FrameImageModuleView(final ModulePageLayout paramModulePageLayout,
                                Context paramContext) {
		super(paramContext);
		inflate(paramContext, R.layout.module_frame_image, this);
		this.image = ((FrameImageView) findViewById(R.id.module_frame_image));
	}
}
