/*
 * Inflates the comment form item layout into itself and exposes its icon, button, text input and
 * counter as public fields. TextLimitWatcher uses the input and counter to show and cap the typed
 * length.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

public final class CommentItemLayout extends LinearLayout {
	public ImageView	icon;
	public Button		button;
	public EditText		input;
	public TextView		counter;

	public CommentItemLayout(ActionView view, Context context) {
		super(context);

		inflate(context, R.layout.form_comment_item, this);

		this.icon = (ImageView)findViewById(R.id.image_icon);

		this.button = (Button)findViewById(R.id.image_rate);
		this.input = (EditText)findViewById(R.id.image_text);
		this.counter = (TextView)findViewById(R.id.image_counter);
	}
}
