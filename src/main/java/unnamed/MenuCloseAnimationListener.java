/*
 * Tracks the menu bar's close animation. The bar is flagged animating when the animation starts;
 * only at its end is the bar marked closed and the animating flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2441821.view.BaseMenuBar;

public final class MenuCloseAnimationListener
	implements Animation.AnimationListener
{
	private BaseMenuBar		bar;

	public MenuCloseAnimationListener(BaseMenuBar owner) {
		bar = owner;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(bar, true);
	}

	public final void onAnimationRepeat(Animation animation) { }

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setOpen(bar, false);
		BaseMenuBar.setAnimating(bar, false);
	}
}
