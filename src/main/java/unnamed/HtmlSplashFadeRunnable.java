/*
 * Fades the HTML-mode splash view from fully opaque to transparent over one second and marks it
 * gone.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2441821.HtmlModeActivity;

public final class HtmlSplashFadeRunnable implements Runnable
	{
		private HtmlModeActivity activity;
		
		public HtmlSplashFadeRunnable(HtmlModeActivity activity)
		{
			this.activity = activity;
		}
		
		public final void run() {
			AlphaAnimation am =new AlphaAnimation(1f, 0.0f);
			am.setDuration(1000);
			HtmlModeActivity.getSplashView(this.activity).startAnimation(am);
			// The view is set to GONE in the same call that starts the animation, not when the
			// animation ends.
			HtmlModeActivity.getSplashView(this.activity).setVisibility(View.GONE);
		}
	};
