/*
 * Mutable holder of two strings, first and second, both set by the constructor.
 */
package unnamed;

import cn.zhui.client2441821.view.ActionView;

public final class StringPair {
	public String first;
	public String second;

	public StringPair(ActionView v, String first, String second) {
		this.first = first;
		this.second = second;
	}
}
