/*
 * The input bar is inflated from a layout resource, and the send button's click goes to a helper
 * that is given the bar itself. That helper can reach the listener, the input view and the input
 * method manager through the static getters. getText and setText read and write the same field.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2441821.R;
import unnamed.SendMessageClickListener;

/** The input bar of a conversation: a text field and a send button that calls the listener. */
public class MySendMessage extends LinearLayout {
    /** Called when the send button is pressed. */
    public interface SendListener {
        void onSend();
    }

    private SendListener listener;
    private final EditText input;

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root attaches the layout's views to it, so the findViewById
        // calls below search this bar. Both ids must exist in that layout, or the next lines
        // throw.
        inflate(context, R.layout.my_send_message, this);
        input = (EditText) findViewById(R.id.send_input);
        // The click helper holds the bar rather than the listener, so a listener set after
        // construction is still found.
        findViewById(R.id.send_button).setOnClickListener(new SendMessageClickListener(this));
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public static SendListener getListener(MySendMessage bar) {
        return bar.listener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage bar) {
        // Looks the service up again from the view's context on each call.
        return (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static View getInputView(MySendMessage bar) {
        return bar.input;
    }
}
