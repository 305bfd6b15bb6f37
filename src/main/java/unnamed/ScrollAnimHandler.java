/*
 * Animates a scroll by re-posting itself every 5 ms: each tick calls setOffset with the speed,
 * scrolls the content to the offset, and stops once the offset is 0 or animation is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2441821.component.MyScrollViewTo;

public final class ScrollAnimHandler extends Handler {
	private MyScrollViewTo scrollView;
	
	public ScrollAnimHandler(MyScrollViewTo v) {
		this.scrollView = v;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (MyScrollViewTo.getOffset(scrollView) != 0 && MyScrollViewTo.isAnimating(scrollView)) {
			MyScrollViewTo.setOffset(scrollView, MyScrollViewTo.getSpeed(scrollView));
			// Speed drops to 0 whenever its sign is opposite the offset's, e.g. speed -4 with
			// offset 10.
			if (MyScrollViewTo.getSpeed(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) > 0 || 
					MyScrollViewTo.getSpeed(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) < 0) {
				MyScrollViewTo.setSpeed(scrollView, 0);
			}
			
			MyScrollViewTo.getContent(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
