/*
 * Tracks the menu bar's open animation. The bar is flagged animating while the animation runs, and
 * is marked open only when it ends, after which the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2441821.view.BaseMenuBar;

public final class MenuOpenAnimationListener
	implements Animation.AnimationListener
{
	private BaseMenuBar		bar;

	public MenuOpenAnimationListener(BaseMenuBar owner) {
		bar = owner;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(bar, true);
	}

	public final void onAnimationRepeat(Animation animation) { }

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setOpen(bar, true);
		BaseMenuBar.setAnimating(bar, false);
	}
}
