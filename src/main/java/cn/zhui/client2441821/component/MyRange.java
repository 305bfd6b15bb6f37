/*
 * A number field with a "0 - max" label beside it, built in code. The text watcher is given the
 * whole range rather than the field, so it can reach the field, the maximum and the listener
 * through the static getters. The listener starts out null until setListener is called.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RangeTextWatcher;

/** A number field that keeps its value within 0..max. */
public class MyRange extends LinearLayout {
    /** Told each new value of the field. */
    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    /**
     * Numeric-only input, the value that readers such as ActionView take as the field's text.
     */
    private final EditText editText;
    private final int max;
    private OnValueChangeListener listener;

    public MyRange(Context context, int max) {
        super(context);
        this.max = max;
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new RangeTextWatcher(this));
        addView(editText);
        TextView limit = new TextView(context);
        // With max 10 the label reads "0 - 10".
        limit.setText("0 - " + max);
        addView(limit);
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Static getters take the range as an argument and give helper classes its private state.
     */
    public static OnValueChangeListener getListener(MyRange range) {
        return range.listener;
    }

    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }
}
