/*
 * Keeps a comment input's counter in step with its length and caps the text at 140 characters,
 * turning the counter red when the cap is hit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

public final class TextLimitWatcher implements TextWatcher {
	private ActionView		view;
	private CommentItemLayout	holder;

	public TextLimitWatcher(final ActionView view,
		final CommentItemLayout holder)
	{
		this.view = view;
		this.holder = holder;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Length is read from holder.input rather than the s argument, and the counter text is
		// that number followed by the suffix string.
		holder.counter.setText(holder.input.getText().length() +
			view.getResources().getString(R.string.comment_counter_suffix));

		/* Input is capped at 140 characters */
		if ( holder.input.getText().length() > 140 ) {
			// Example: pasting text up to 150 characters keeps only the first 140, and the counter
			// goes red.
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(view.getResources().getColor(R.color.comment_counter_normal));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public final void afterTextChanged(Editable s) {
		if ( holder.input.getText().length() > 140 ) {
			holder.input.getText().subSequence(0, 140);
		}
	}
}
