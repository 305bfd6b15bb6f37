/*
 * A vertically centred row of an icon and a text label that takes focus and clicks as a whole.
 * Four listeners, one for focus and one for touch on the row and on the label, are each given the
 * button.
 */
package cn.zhui.client2441821.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImgTxtButtonFocusColorListener;
import unnamed.ImgTxtButtonFocusTextListener;
import unnamed.ImgTxtButtonTouchColorListener;
import unnamed.ImgTxtButtonTouchTextListener;

/** An icon with a label (tag "mText") whose colour shows when the button is pressed or focused. */
public class ImgTxtButton extends LinearLayout {
    public ImgTxtButton(Context context, int icon, String text) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Focusable and clickable so the row as a whole takes key focus and presses.
        setFocusable(true);
        setClickable(true);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
        TextView label = new TextView(context);
        // The tag is the fixed key under which the label can be looked up inside the button.
        label.setTag("mText");
        label.setText(text);
        addView(label);
        setOnFocusChangeListener(new ImgTxtButtonFocusColorListener(this));
        setOnTouchListener(new ImgTxtButtonTouchColorListener(this));
        label.setOnFocusChangeListener(new ImgTxtButtonFocusTextListener(this));
        label.setOnTouchListener(new ImgTxtButtonTouchTextListener(this));
    }
}
